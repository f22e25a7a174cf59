/*
 * Registers the current user with CloseChannelController, but only when the selected event has a
 * closeCode and has_registered_close_user is not yet true. The registration result goes to a kind
 * 0 CloseRegistrationCallback, which continues the chain.
 */
package app.timeline

import app.functions.MultiFunction
import app.prefs.AppPreferences
import com.google.android.gms.internal.measurement.U1_2
import com.garvizo.close.channel.sdk.CloseChannelController
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class CloseUserRegistration(
    val viewModel: EventViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no selected event the lookup uses -1. A null event or a null closeCode returns
        // before any registration.
        val eventId = AppPreferences.selectedEventId ?: -1L
        val event = viewModel.eventRepository.getEventById(eventId)
        if (event?.closeCode == null) return
        val profile = viewModel.profileRepository.getProfile()

        val registered = AppPreferences.defaultPreferences.getBoolean("has_registered_close_user", false)
        if (!registered) {
            val controller = CloseChannelController.getInstance(viewModel.application)
            val cb = CloseRegistrationCallback(viewModel, event, profile, 0)
            val placeholder = MultiFunction(15)
            val profileId = profile?.id ?: "-1"
            // Uses the string stored under unique_identifier, or a fresh random UUID when that
            // lookup yields null.
            val device = U1_2.h.getString("unique_identifier", null) ?: UUID.randomUUID()
            // For example, identifier "abc" with no profile gives "abc_-1_183".
            val deviceId = "${device}_${profileId}_${183L}"
            val name = profile?.fullName
            AppLogger.tree.logDebug("Close Channel SDK register user with id:$deviceId and nickname:$name")
            controller.registerUser(deviceId, name, cb, placeholder::invoke)
        }
    }
}
