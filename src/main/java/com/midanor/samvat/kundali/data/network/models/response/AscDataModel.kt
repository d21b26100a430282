/*
 * Gson maps the asc_report key onto ascreport; the fields stay null when absent.
 */
package com.midanor.samvat.kundali.data.network.models.response

import com.google.gson.annotations.SerializedName

/** Answer of general_ascendant_report. */
class AscDataModel(@SerializedName("asc_report") val ascreport: AscReport? = null)

class AscReport(val ascendant: String? = null, val report: String? = null)
