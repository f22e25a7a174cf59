/* Stand-in name: the Vico chart's drawing context (com.patrykandpatrick.vico, served) that label/range lambdas receive, under the short name the weather and replay charts import. */
package app.chart

typealias ChartContext = com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
