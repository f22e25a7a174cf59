/* The chart's touch point (chart.ChartTouchEvent, a first-commit class) under the name app.coroutine.ViewActionHandler imports. */
package extra

typealias ChartTouchEvent = chart.ChartTouchEvent
