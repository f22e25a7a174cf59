/* Stand-in name: the Vico chart's context that label/range lambdas receive (Vico is not served; its stand-in is in stubs/com/patrykandpatrick/vico), under the short name the weather and replay charts import. */
package app.chart

typealias ChartContext = com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
