/*
 * Pairs a phone with one Data record, and its status defaults to null.
 */
package com.midanor.samvat.samvat.Astro.data

data class AstroResponse(var phone: String,
                         var data: Data,
                         var status:Int?=null
) :BaseResponse()
