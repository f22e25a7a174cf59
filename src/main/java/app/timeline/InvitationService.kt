package app.timeline

import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.tasks.OnSuccessListener
import com.garvizo.close.channel.sdk.CloseChannelController

/**
 * The push token's listener of the chat registration (CloseRegistrationCallback kind 0): hands the
 * device's push token to the chat backend, with whether the app may show notifications.
 */
class InvitationService(
    val kind: Int,
    val viewModel: EventViewModel,
    val controller: CloseChannelController,
) : OnSuccessListener<String> {
    override fun onSuccess(result: String) {
        val enabled = NotificationManagerCompat.from(viewModel.application).areNotificationsEnabled()
        controller.registerPushInfo(result, enabled, { }, viewModel.placeholder)
    }
}
