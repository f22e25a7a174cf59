/*
 * Sets up the fragment's map first and checks that the scope is still active. Only then does it
 * observe timetableItems under the view lifecycle owner, passing each update to updateTimetable.
 */
package app.dispatch3

import app.coroutine.CoroutineLauncher
import app.coroutine.CoroutineScope
import app.lambda.ObserverWrapper
import nu.veldezo.event_core.feature.timetable.TimetableFragment

class TimetableObserverCoroutine(private val fragment: TimetableFragment) {
    suspend fun observe(scope: CoroutineScope) {
        fragment.setUpMap()
        CoroutineLauncher.ensureActive(scope)
        fragment.getTimetableViewModel().timetableItems.observe(fragment.viewLifecycleOwner,
            ObserverWrapper(fragment::updateTimetable, 6)
        )
    }
}
