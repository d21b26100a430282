package com.midanor.samvat.samvat.Astro.data

/** Base of the app server's answers. */
open class BaseResponse
