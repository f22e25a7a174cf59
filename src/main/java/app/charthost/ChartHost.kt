package app.charthost

/** Holds the renderer a chart draws with. */
class ChartHost(var renderer: Any? = null)
