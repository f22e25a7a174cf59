package app.dispatch3

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import na.n_2

class ChartBuildCoroutine(
    private val chartView: n_2,
    private val entries: ArrayList<*>,
    private val markers: ArrayList<*>,
) : suspend (CoroutineScope) -> Unit {

    // Hand the entries and markers to the chart's model producer
    override suspend fun invoke(scope: CoroutineScope) {
        // The trailing 0 selects the variant of ChartDataUpdate that hands entries and markers to
        // the chart.
        val chartEntries = ChartDataUpdate(entries, markers, 0)
        chartView.c(chartEntries)
    }
}
