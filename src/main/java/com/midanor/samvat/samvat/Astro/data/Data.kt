/*
 * Mirrors the fields of AstroPostRequest without consultancy, with every field non-null, and adds
 * an _id; AstroResponse holds one as its data.
 */
package com.midanor.samvat.samvat.Astro.data

import java.util.Date

data class Data(var user_id: String,
                var name: String,
                var phone: String,
                var app_type: String,
                var language: String,
                var device_type: String,
                var date: Date,
                var purchase_type: String,
                var _id: String
)
