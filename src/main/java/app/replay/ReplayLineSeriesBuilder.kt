/*
 * Turns participant splits into line chart data in two stages. A kind 0 builder runs inside the
 * model producer's transaction and passes a kind 1 builder, with the same items and options, as
 * the line series block. The kind 1 builder then picks speed or pace from each split by the chosen
 * option.
 */
package app.replay

import app.display.ParticipantData
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import nu.veldezo.event_core.data.model.SplitX
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

// Kind 0 opens the line series; any other kind adds one series per participant,
// starting at 0.0 and indexed by position.
class ReplayLineSeriesBuilder(
    private val items: List<ParticipantData>,
    private val options: RaceReplayLineGraphOptions,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 must only get the producer's transaction, or this cast throws.
                val chartTransaction = p0 as CartesianChartModelProducer.Transaction
                chartTransaction.lineSeries(
                    ReplayLineSeriesBuilder(items, options, 1) as LineCartesianLayerModel.BuilderScope.() -> Unit,
                )
                Unit
            }

            else -> {
                val lineSeriesScope = p0 as LineCartesianLayerModel.BuilderScope
                items.forEach { participantData ->
                    val yValues = when (options) {
                        RaceReplayLineGraphOptions.Speed -> {
                            // The leading 0.0 adds a start point, and a missing speed also counts
                            // as 0.0.
                            listOf(0.0) +
                                participantData.splitData.map { (it as SplitX).speed ?: 0.0 }
                        }

                        RaceReplayLineGraphOptions.Pace -> {
                            listOf(0.0) +
                                participantData.splitData.map { (it as SplitX).pace ?: 0.0 }
                        }
                    }
                    // X values are the list indices, so splits with speeds 3.1 and 2.9 give x 0,
                    // 1, 2 against y 0.0, 3.1, 2.9; any split that is not a SplitX makes the cast
                    // throw.
                    lineSeriesScope.series(
                        yValues.indices.toList(),
                        yValues,
                    )
                }
                Unit
            }
        }
    }
}
