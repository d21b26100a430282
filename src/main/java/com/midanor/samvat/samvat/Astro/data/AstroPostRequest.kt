/*
 * Groups the fields of an astro post request; each one is nullable and mutable, so any may stay
 * unset.
 */
package com.midanor.samvat.samvat.Astro.data

import java.util.Date

data class AstroPostRequest(
    var user_id: String?,
    var name: String?,
    var phone: String?,
    var app_type: String?,
    var language: String?,
    var device_type: String?,
    var consultancy: String?,
    var date: Date?,
    var purchase_type: String?
)
