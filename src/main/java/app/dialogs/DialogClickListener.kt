/*
 * Runs one of four actions when a dialog button is pressed, chosen by an integer type code, and
 * casts the untyped target and payload to the types that code needs. Code 0 opens a mail chooser
 * for a suggestion, 1 toggles a follower on a fragment's view model, 2 runs an event action, and
 * any other value runs a participant action.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import feedback.FeedbackHelper
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.followers.FollowersFragment
import app.event.tasks.StartupViewModel

/**
 * Target and payload must match the types that the chosen code casts to. A mismatch throws
 * ClassCastException only when the button is clicked, not when the listener is built.
 */
class DialogClickListener @Suppress("UNCHECKED_CAST") constructor(
    private val type: Int,
    private val target: Any,
    private val payload: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                val feedbackHelper = target as FeedbackHelper
                val context = payload as Context

                // SENDTO with a bare mailto: URI limits the chooser to email apps, while
                // recipient, subject and body travel as extras.
                val intent = Intent("android.intent.action.SENDTO")
                intent.data = Uri.parse("mailto:")

                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.getString(R.string.feedback_suggestion_subject, context.getString(R.string.app_name))
                )

                val text = context.getString(R.string.feedback_suggestion_content)
                intent.putExtra(
                    Intent.EXTRA_TEXT, """
                |$text
                |
                |
            """.trimMargin()
                )

                context.startActivity(Intent.createChooser(intent, context.getString(R.string.general_select_app)))
            }
            1 -> {
                val followersFragment = target as FollowersFragment
                val follower = payload as Follower
                followersFragment.viewModel.followerToggle(follower.id)
            }
            2 -> {
                val startupViewModel = target as StartupViewModel
                val event = payload as Event
                startupViewModel.eventAction(event)
            }
            else -> {
                val startupViewModel = target as StartupViewModel
                val participant = payload as Participant
                startupViewModel.participantAction(participant)
            }
        }
    }
}
