/*
 * Builds and sends a bug-report email when a dialog button is pressed. The body opens with an app
 * and device block. An event block follows only when the selected event yields data, and a user
 * block only when a profile was given. Three question prompts from string resources close the
 * body.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.country.Countries
import dates.DateFormatter
import eventstate.EventHolder
import feedback.FeedbackHelper
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile

/**
 * Profile may be null, and then the user block is left out of the message.
 */
class FeedbackEmailClickListener(
    private val feedbackHelper: FeedbackHelper,
    private val context: Context,
    private val profile: Profile?
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val intent = Intent("android.intent.action.SENDTO")
        intent.data = Uri.parse("mailto:")

        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.getString(R.string.feedback_report_bug_subject, context.getString(R.string.app_name))
        )

        val appName = context.getString(R.string.app_name)
        val environment = android.support.v4.media.session.b_2.l("production")
        // Each segment starts with a newline, spaces and a bar. trimMargin strips those, drops the
        // blank first line and the whitespace-only last line, and leaves one line per field.
        val systemInfo = (
            "\n                |App information " +
                "\n                |\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013" +
                "\n                |App Name: $appName " +
                "\n                |App Version: 6.1.1" +
                "\n                |App Build: 44904" +
                "\n                |Environment: $environment " +
                "\n                |Device: ${Build.MANUFACTURER}, ${Build.MODEL}" +
                "\n                |System Version: Android SDK ${Build.VERSION.SDK_INT}" +
                "\n                |\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\n        "
            ).trimMargin()

        // The builder starts from the trimmed system block, and each later block is appended after
        // a newline.
        val stringBuilder = StringBuilder(systemInfo)

        val selectedEvent = EventHolder.selectedEvent
        // Each field reads selectedEvent.d() again with ?. and falls back to an empty city, the
        // country for code "xx", or an empty date. For example, a missing dateFrom gives "Event
        // Start Date: " with nothing after it.
        if (selectedEvent.d() != null) {
            val eventName = EventHolder.eventName
            val city = selectedEvent.d()?.city ?: ""
            val country = (selectedEvent.d()?.country ?: Countries.fromCode("xx")).name
            val dateFrom = selectedEvent.d()?.dateFrom
            val startDate = if (dateFrom != null) DateFormatter.format("dd-MM-yyyy", dateFrom) else ""
            stringBuilder.append("\n").append(
                (
                    "\n                |Event: $eventName" +
                        "\n                |Event City: $city" +
                        "\n                |Event Country: $country" +
                        "\n                |Event Start Date: $startDate" +
                        "\n                |\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\n        "
                    ).trimMargin()
            )
        }

        profile?.let {
            // A missing event setting or start number yields an empty value instead of the text
            // null.
            val startNumber = it.eventSettings?.startNumber ?: ""
            stringBuilder.append("\n").append(
                (
                    "\n                |User: ${it.fullName}" +
                        "\n                |Profile ID: ${it.id}" +
                        "\n                |Start Number: $startNumber" +
                        "\n                |\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\u2013\n        "
                    ).trimMargin()
            )
        }

        val question = context.getString(R.string.feedback_report_bug_screen_question)
        val messageQuestion = context.getString(R.string.feedback_report_bug_action_question)
        val describeQuestion = context.getString(R.string.feedback_report_bug_describe_question)

        // The closing prompts are appended untrimmed, and the whole message goes through
        // trimMargin once more below. Earlier lines have no leading bar, so they stay as they are,
        // while the tail loses its bars and its blank last line.
        val message = stringBuilder.append(
            "\n                |\n                |$question" +
                "\n                |\n                |\n                |$messageQuestion" +
                "\n                |\n                |\n                |$describeQuestion" +
                "\n                |\n                |\n        "
        ).toString()

        intent.putExtra(Intent.EXTRA_TEXT, message.trimMargin())

        // createChooser always shows the app picker, titled from a string resource.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.general_select_app)))
    }
}
