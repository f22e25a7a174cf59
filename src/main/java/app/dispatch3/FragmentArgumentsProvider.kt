/*
 * Returns the timetable fragment's arguments when kind is 0, and throws if they are null; any
 * other kind returns the fragment itself.
 */
package app.dispatch3

import nu.veldezo.event_core.feature.timetable.TimetableFragment

class FragmentArgumentsProvider(private val kind: Int, private val fragment: TimetableFragment) {
    operator fun invoke(): Any = when (kind) {
        0 -> checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
        else -> fragment
    }
}
