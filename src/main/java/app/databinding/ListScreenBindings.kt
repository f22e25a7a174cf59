package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// The list screens' bindings as their teardown (app.weather.MappingLambda) reaches them: the
// lists whose adapters are let go when the view is destroyed.

/** The events list: its events and its preset chips. */
class EventsListBinding(
    private val rootView: View,
    val eventsRecyclerView: RecyclerView,
    val presetsRecyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The event program sheet: its races. */
class ProgramBottomSheetBinding(
    private val rootView: View,
    val programRecyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The race picker: its races. */
class RaceListBinding(
    private val rootView: View,
    val raceRecyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The rankings: the filter chips and the ranking rows. */
class RankingBinding(
    private val rootView: View,
    val filterRecyclerView: RecyclerView,
    val rankingRecyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
