/*
 * Handles callbacks for the program bottom sheet, picking the action by i: index 0 takes a clicked
 * Race, and any other index takes the race list.
 */
package app.program.ui

import android.view.View
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment

class ProgramObserver(val fragment: ProgramBottomSheetFragment, val i: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (i) {
            0 -> {
                val race = obj as Race
                com.bumptech.glide.c_2.w(
                    fragment.fragmentLazy.value,
                    RaceDirections(race.id)
                )
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<Race>
                // Any list, including an empty one, replaces the adapter contents and swaps the
                // loader for the content.
                fragment.programAdapter.submitList(list)
                fragment.binding.apply {
                    loader.visibility = View.GONE
                    content.visibility = View.VISIBLE
                }
                return Unit
            }
        }
    }
}
