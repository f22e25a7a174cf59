/* Stand-in names: the Vico chart's model producer and its transaction (stubs/com/patrykandpatrick/vico stand-in) under the short names the weather forecast chart (app/weather) uses. */
package chart

typealias ChartDataProducer = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer

typealias ChartTransaction = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer.Transaction
