package app.analytics2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.model.Chat
import app.model.ChatMessage
import app.model.Show
import app.model.SurveyQuestion
import app.shared.ParamsHolder
import app.ui.TestLabDetector
import com.google.android.gms.internal.measurement.V_2
import com.google.android.gms.internal.measurement.h0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.garnoro.close.ui.chat.ChatActivity
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import com.garnoro.close.ui.chat.viewer.TicketViewerActivity
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import tracking.EventType
import java.util.ArrayList

/**
 * Sends chat events to Firebase Analytics. Nothing is sent when running in Firebase Test Lab.
 */
class AnalyticsTracker {

    companion object {

        // The chat screen's name for it
        @JvmStatic
        fun getScreenName(activity: FragmentActivity): String = screenName(activity)

        @JvmStatic
        fun screenName(activity: FragmentActivity): String {
            // Viewer activities map to fixed names, with purchases and tickets sharing one. Other
            // activities use their local class name without the Activity suffix.
            return when (activity) {
                is ChatActivity -> "ChatSpace"
                is ImageViewerActivity -> "ImageViewer"
                is PurchasesViewerActivity, is TicketViewerActivity -> "PurchasesViewer"
                is VideoViewerActivity -> "VideoViewer"
                is WebPageViewerActivity -> "WebPageViewer"
                else -> activity.localClassName.removeSuffix("Activity")
            }
        }
    }

    @JvmField
    var analytics: FirebaseAnalytics

    @JvmField
    var debug: Boolean

    constructor(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)

        debug = TestLabDetector.isFirebaseTestLab(context)
    }

    /**
     * Delegation first sets both fields from the application context, then they are reset from the
     * activity. Under Test Lab, collection is also switched off in the SDK itself.
     */
    constructor(activity: FragmentActivity) : this(activity.application) {
        analytics = FirebaseAnalytics.getInstance(activity)

        debug = TestLabDetector.isFirebaseTestLab(activity)
        if (debug) {
            analytics.setAnalyticsCollectionEnabled(false)
        }
    }

    /**
     * Only kinds equal to 2 are handled. The holder's Bundle goes to the measurement SDK as the
     * event parameters, so the holder must use the list-plus-Bundle layout.
     */
    fun logEvent(eventType: EventType, params: ParamsHolder) {
        if (!debug) {
            when (eventType.analyticsKind) {
                2 -> {
                    // Event path, only assembled for staging builds.
                    if ("release".startsWith("staging")) {
                        var eventLabel: String =
                            "Event/eventName-${eventType.eventName}/"
                        val p = ArrayList<String>()
                        p.addAll(params.primary as ArrayList<String>)
                        // Show name, date and time are moved from the list into the label in this
                        // order.
                        for (paramPrefix in arrayOf(
                            "show-", "showDate-", "showTime-"
                        )) {
                            val param: String? = p.find {
                                it.startsWith(paramPrefix)
                            }
                            if (param != null) {
                                eventLabel = eventLabel + param + "/"
                                p.remove(param)
                            }
                        }
                        val eventParams: String = p.joinToString("/")
                    }
                }
            }
            when (eventType.firebaseKind) {
                2 -> {
                    val event: String? = eventType.firebaseName
                    val bundle: Bundle = params.secondary as Bundle
                    val appMeasurementSdk: h0_2 = analytics.a
                    val v2 = V_2(appMeasurementSdk, null, event, bundle, false, 2)
                    appMeasurementSdk.b(v2)
                }
            }
        }
    }

    fun trackPurchasesOpen(
        show: Show,
        chat: Chat,
        message: ChatMessage
    ) {
        logEvent(
            EventType.PURCHASES_OPEN,
            ChatEventParams.buildMessageParams(show, chat, message)
        )
    }

    fun trackSurveyValueChange(
        show: Show,
        chat: Chat,
        message: ChatMessage,
        question: SurveyQuestion,
        value: String
    ) {
        val params = ChatEventParams.buildMessageParams(show, chat, message)
        params.addStringParam("question", "question_name", question.name!!)
        params.addStringParam("questionType", "question_type", question.type.toString())
        params.addStringParam("value", "question_value", value)
        logEvent(EventType.SURVEY_VALUE_CHANGE, params)
    }

    fun trackScreenSection(show: Show, chat: Chat, screenSection: String) {
        // Built without message fields, so only show, chat and section are sent.
        val params = ParamsHolder(1)
        ChatEventParams.addShowParams(params, show)
        ChatEventParams.addChatParams(params, chat)
        params.addStringParam("screenSection", "screen_section", screenSection)
        logEvent(EventType.SCREEN_SECTION_OPEN, params)
    }

    fun trackVideoStart(
        show: Show,
        chat: Chat,
        message: ChatMessage
    ) {
        logEvent(
            EventType.VIDEO_START,
            ChatEventParams.buildMessageParams(show, chat, message)
        )
    }

    /** The names the chat screen calls for logEvent, trackPurchasesOpen, trackVideoStart and trackScreenSection. */
    fun track(eventType: EventType, params: ParamsHolder) = logEvent(eventType, params)

    fun trackPurchasedItemOpen(show: Show, chat: Chat, message: ChatMessage) = trackPurchasesOpen(show, chat, message)

    fun trackVideoOpen(show: Show, chat: Chat, message: ChatMessage) = trackVideoStart(show, chat, message)

    fun trackScreen(show: Show, chat: Chat, screenSection: String) = trackScreenSection(show, chat, screenSection)

    // The image viewer's video pages (events/overview/OverviewClickListener kind 2): the video of
    // [content] opened in the chat [channel] (its show and chat)
    fun trackVideoOpened(content: app.model.ChatMessageContent, channel: Pair<Show, Chat>) =
        trackVideoOpen(channel.first, channel.second, content.message)
}
