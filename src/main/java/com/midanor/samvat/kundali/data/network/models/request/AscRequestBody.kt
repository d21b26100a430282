package com.midanor.samvat.kundali.data.network.models.request

/** A profile's birth data as one request body. */
class AscRequestBody(
    val day: Int?, val month: Int?, val year: Int?, val hour: Int?, val min: Int?,
    val lat: Float?, val lon: Float?, val tzone: Float?
)
