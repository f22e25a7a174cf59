/*
 * Deletes the event's older notifications through the view model's repository and unwraps the
 * result.
 */
package app.event.tasks

import app.api.unwrap

class LoadSettingsTask(private val viewModel: StartupViewModel, private val eventId: Long) {

    suspend operator fun invoke() {
        with(viewModel) {
            notificationsRepository.deleteOlderThan(eventId).unwrap()
        }
    }
}
