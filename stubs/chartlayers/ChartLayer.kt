/* A layer of a chart (app/text/MultiActionFunction.kt kind 15 adds one to a chart.ChartScope). */
package chartlayers

interface ChartLayer
