/*
 * Holds an error code and an optional message as a value.
 */
package com.midanor.samvat.kundali.data.network.models.response

data class ErrorModel(val errorCode: String, val errorMessage: String?)
