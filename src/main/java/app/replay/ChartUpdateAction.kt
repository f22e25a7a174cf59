/*
 * Packs the arguments of one of three behaviours into a single two-argument function object,
 * chosen by type. Types 0 and 1 reinterpret the seven stored fields as parameters of the
 * race-replay line graph or the replay chart, and call that composable with the Composer passed as
 * the first argument. Any other type, which the secondary constructor selects as 2, treats the
 * first argument as replay progress and starts or finishes the animation through coroutines. The
 * Ref holders are shared with whoever built the object, so state written here is seen by later
 * calls and by the caller.
 */
package app.replay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import animation.ReplayAnimation
import axis.AxisPlacement
import axis.ChartComponent
import axis.ChartLayer
import chart.Chart
import data.ExtraStore
import graph.FinishAnimation
import graph.GraphSettings
import graph.GraphState
import graph.ReplayGraph
import graph.StartAnimation
import linegraph.LineGraph

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

/**
 * Fields are untyped because their meaning depends on type; the casts in invoke throw
 * ClassCastException if a field doesn't match the chosen branch.
 */
class ChartUpdateAction(
    val isPlaying: Any?,
    val isStarted: Any?,
    val startJob: Any?,
    val coroutineScope: Any?,
    val finishJob: Any?,
    val onProgress: Any?,
    val animation: Any?,
    flags: Int,
    val type: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the progress-handling variant (type 2) from typed Ref holders, the scope, the
     * progress callback and the animation.
     */
    constructor(
        isPlaying: Ref.BooleanRef,
        isStarted: Ref.BooleanRef,
        startJob: Ref.ObjectRef<Job?>,
        coroutineScope: CoroutineScope,
        finishJob: Ref.ObjectRef<Job?>,
        onProgress: Function3<*, *, *, *>,
        animation: ReplayAnimation,
    ) : this(isPlaying, isStarted, startJob, coroutineScope, finishJob, onProgress, animation, 0, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                // Fields are read by position here: isPlaying holds the chart layer, isStarted the
                // graph option, startJob the distance unit, and so on in declaration order.
                val chartLayer = isPlaying as ChartLayer
                val what = isStarted as RaceReplayLineGraphOptions
                val unitDistance = startJob as UnitDistance
                val syncMarker = coroutineScope as Double?
                val lines = finishJob as ArrayList<*>
                val markers = onProgress as ArrayList<*>
                val onMarkerChanged = animation as Function1<*, *>

                val composer = p1 as Composer

                LineGraph.RaceReplayLineGraph(
                    chartLayer,
                    what,
                    unitDistance,
                    syncMarker,
                    lines,
                    markers,
                    onMarkerChanged,
                    composer,
                    updateChangedFlags(1),
                )
            }

            1 -> {
                // Same positional reuse of fields, this time mapped to the chart, the two axis
                // components, state, settings, placement and extras.
                val chart = isPlaying as Chart
                val startComponent = isStarted as ChartComponent
                val graphState = startJob as GraphState
                val graphSettings = coroutineScope as GraphSettings
                val placement = finishJob as AxisPlacement
                val endComponent = onProgress as ChartComponent
                val extraStore = animation as ExtraStore

                val composer = p1 as Composer

                ReplayGraph.ReplayChart(
                    chart,
                    startComponent,
                    graphState,
                    graphSettings,
                    placement,
                    endComponent,
                    extraStore,
                    composer,
                    updateChangedFlags(1),
                )
            }

            else -> {
                val isPlaying = this.isPlaying as Ref.BooleanRef
                val isStarted = this.isStarted as Ref.BooleanRef
                val startJob = this.startJob as Ref.ObjectRef<Job?>
                val coroutineScope = this.coroutineScope as CoroutineScope
                val finishJob = this.finishJob as Ref.ObjectRef<Job?>
                val onProgress = this.onProgress as Function3<*, *, *, *>
                val animation = this.animation as ReplayAnimation

                val progress = p1 as Float

                // Nothing happens while paused. The first call launches the start animation in the
                // scope's own context and sets isStarted before launching, so later calls skip
                // this branch.
                if (isPlaying.element) {
                    if (!isStarted.element) {
                        isStarted.element = true
                        startJob.element = coroutineScope.launch(
                            block = StartAnimation(onProgress, animation, progress, isStarted, null)
                        )
                    } else if (progress == 1.0f) {
                        // Only a progress of exactly 1.0f finishes, on Dispatchers.Default, with
                        // the start job's Ref passed along; e.g. 0.3 on the first call starts, 0.7
                        // later does nothing, and 1.0 launches the finish.
                        finishJob.element = coroutineScope.launch(
                            Dispatchers.Default,
                            block = FinishAnimation(startJob, onProgress, animation, progress, isStarted, null)
                        )
                    }
                }

                return Unit
            }
        }

        return Unit
    }
}
