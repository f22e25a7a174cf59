/*
 * Handles the two callback steps of registering with CloseChannelController, chosen by kind. Kind
 * 0 receives the new user id. It then requests the channel list with a kind 1 copy of itself as
 * the callback, hands an InvitationService to FirebaseMessaging, and applies a default-preferences
 * edit carrying has_registered_close_user as true. Any other kind receives that channel list and
 * adds a channel for the event only when the list is empty.
 */
package app.timeline

import android.support.v4.media.session.b_2
import app.compare.CallbackDispatcher
import app.prefs.AppPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.garvizo.close.channel.sdk.CloseChannelController
import logging.AppLogger
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile

class CloseRegistrationCallback(
    val viewModel: EventViewModel,
    val event: Event,
    val profile: Profile?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val closeUserId = arg as String
                AppLogger.tree.logDebug("Close Channel SDK register user with id:".plus(closeUserId))
                val controller = CloseChannelController.getInstance(viewModel.application)
                // The channel result arrives in a new instance that carries the same viewModel,
                // event and profile, so this step runs only after registration has produced an id.
                controller.getChannels(
                    CloseRegistrationCallback(viewModel, event, profile, 1),
                    viewModel.placeholder
                )

                val instance = CloseChannelController.getInstance(viewModel.application)
                // An IllegalStateException, which the log text links to Firebase not being set up,
                // is logged rather than rethrown, so the preference edit below still runs.
                try {
                    FirebaseMessaging.getInstance().e().a(InvitationService(0, viewModel, instance))
                } catch (ex: IllegalStateException) {
                    val logger = AppLogger.tree
                    logger.logWarnException(ex)
                    logger.logDebug("Please setup firebase first, before you can register push")
                }

                // CloseUserRegistration reads has_registered_close_user from these same default
                // preferences and skips registering when it is true.
                val prefs = AppPreferences.defaultPreferences
                val editor = prefs.edit()
                b_2.W(editor, Pair("has_registered_close_user", true))
                editor.apply()
                return
            }
            else -> {
                val channels = arg as List<*>
                // A channel is added only when the user has none, so a non-empty list leaves the
                // channels as they are. A missing closeCode is passed as an empty string, and the
                // add result goes to a kind 2 CallbackDispatcher.
                if (channels.isEmpty()) {
                    CloseChannelController.getInstance(viewModel.application).addChannel(
                        event.closeCode ?: "",
                        CallbackDispatcher(2, viewModel, profile)::invoke,
                        viewModel.placeholder
                    )
                }
                return
            }
        }
    }
}
