package com.midanor.samvat.birth_chart_buy.dataclass

/**
 * The birth data a chart is ordered for, sent as JSON to the chart service and kept as JSON in
 * the store while an order is unfinished. -1 marks a date or time part not picked yet.
 */
class KundaliProfile {
    var name: String? = null
    var gender: String? = null
    var language: String? = null
    var chart_style: String? = null
    var day: Int = -1
    var month: Int = -1
    var year: Int = -1
    var hour: Int = -1
    var min: Int = -1
    var place: String? = null
    var tzone: String? = null
    var lat: Double? = null
    var lon: Double? = null
}
