package app.chart

/**
 * What a chart's renderer prepares for the selected entry: the first and second values shown,
 * all values by series, and the scale they are drawn at. CallbackDispatcher kind 17 resets it
 * before each preparation.
 */
class ChartState {
    var primary: Any? = null
    var secondary: Any? = null
    var values: MutableMap<Any?, Any?> = LinkedHashMap()
    var scale: Double = 1.0
}
