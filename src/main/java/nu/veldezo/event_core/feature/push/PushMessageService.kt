/*
 * Receives Firebase push messages and token changes, and turns them into stored data, handled
 * notifications or built Android notifications. onMessageReceived routes each message: Close
 * Channel messages go to that SDK, while messages with a notification payload or a data category
 * go to NotificationHandler in a coroutine on lifecycleScope. processPushData, buildNotification
 * and createContentIntent form a chain that maps the click target to a channel and action, loads
 * the event, and attaches a MainActivity intent to the notification. Silent pushes are parsed into
 * a LivePassing, saved, and copied onto the participant's last_passing. The injected repositories
 * and DAO must be set before any of these methods run.
 */
package nu.veldezo.event_core.feature.push

import app.api.dataOrNull
import app.sync.EventRepository
import app.sync.NotificationRepository
import app.sync.ParticipantRepository
import app.sync.PushTokenSyncConfig
import app.prefs.AppPreferences
import com.squareup.moshi.Moshi
import app.push.BasePushService
import Ug.LivePassingParser
import Ug.NotificationHandler
import Ug.PushTokenUploader
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import androidx.core.app.NotificationManagerCompat
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import androidx.camera.core.impl.utils.executor.g_2.Companion.parseClickTarget
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.RemoteMessage.Notification as NotificationPayload
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garvizo.close.channel.sdk.CloseChannelController
import com.garvizo.close.channel.sdk.CloseChannelNotification
import logging.AppLogger as Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.main.MainActivity
import com.google.firebase.messaging.RemoteMessage as RaceRankingDestination
import dao.PassingDao as LivePassingDao
import targets.ArticleTarget as ArticleClickTarget
import targets.ExploreTarget as DefaultClickTarget
import targets.RankingTarget as DetailClickTarget
import app.display.EmptyAction
import targets.TimelineTarget as GeneralClickTarget
import app.display.FlatAction as GlobalGeneral
import app.display.GlobalLiveTracking
import targets.LiveTrackingTarget as LiveTrackingClickTarget
import app.display.ArticleAction as OpenArticle
import app.display.RankingsWithId as OpenDetail

class PushMessageService() : BasePushService(), LifecycleOwner {

    companion object {
        const val DEFAULT_INT = 0
    }

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var livePassingDao: LivePassingDao

    @Inject
    lateinit var eventRepository: EventRepository

    @Inject
    lateinit var participantsRepository: ParticipantRepository

    @Inject
    lateinit var settingsRepository: PushTokenSyncConfig

    @Inject
    lateinit var analyticsTracker: NotificationRepository

    /**
     * Backs the lifecycle property, so every lifecycleScope.launch in this class runs in a scope
     * tied to this registry, and those coroutines are cancelled once it reaches DESTROYED.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        Handler()
    }

    /**
     * Each message takes exactly one path: the Close Channel SDK, the notification-payload
     * handler, the data handler, or it is dropped.
     */
    override fun onMessageReceived(message: RaceRankingDestination) {
        // Close Channel notifications are handled by their SDK first.
        CloseChannelNotification.from(message)?.let {
            // NEW_TASK is needed because the activity is started from a service context, and
            // CLEAR_TOP reuses an existing MainActivity instead of stacking another one.
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            it.sendNotification(
                this,
                intent,
                R.drawable.push_logo,
                1,
                getColor(R.color.notification_color),
            )
            // Returning here keeps a Close Channel message from also reaching NotificationHandler
            // and producing a second notification.
            return
        }

        if (message.notification != null) {
            lifecycleScope.launch {
                NotificationHandler.handleMessage(this@PushMessageService, message)
            }
        } else {
            // Parse the custom data messages
            val data = message.data

            // A data-only message without a "category" key is silently ignored.
            val category = data["category"] ?: return

            lifecycleScope.launch {
                NotificationHandler.handleData(category, this@PushMessageService, data)
            }
        }
    }

    /**
     * The token is stored locally, uploaded, and registered with Close Channel, so each consumer
     * receives every new token.
     */
    override fun onNewToken(token: String) {
        AppPreferences.defaultPreferences.edit {
            putString("push_token", token)
        }

        lifecycleScope.launch {
            PushTokenUploader.upload(this@PushMessageService, token)
        }

        // Close Channel gets the current notification permission state with the token; a later
        // permission change is not reported from here.
        val areNotificationsEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
        CloseChannelController.getInstance(application).registerPushInfo(token, areNotificationsEnabled, { })
    }

    /**
     * A null body is ignored, and so is a body that LivePassingParser returns null for, so nothing
     * is saved unless parsing yields a passing.
     */
    suspend fun handleSilentPush(action: String?, body: String?) {
        if (body == null) {
            return
        }

        Logger.log("SILENT_PUSH_RECEIVED: %s || %s", action, body)
        // Parsing runs on the IO dispatcher, while saving runs on the caller's context.
        val passing = withContext(Dispatchers.IO) {
            LivePassingParser.parse(this@PushMessageService, body)
        } ?: return
        saveLivePassing(passing)
    }

    /**
     * The passing row is inserted first, and then the participant is rewritten with a LastPassing
     * built from that passing's distance, passing time and delayed time, so both stores describe
     * the same passing.
     */
    suspend fun saveLivePassing(passing: LivePassing) {
        livePassingDao.insert(passing)

        // Update the participant with the last passing from this push
        val participant = passing.participant.copy(
            last_passing = LastPassing(
                passing.distance_from_start,
                passing.passing_time,
                passing.delayed_time
            )
        )
        // The participant is inserted even if its stored last_passing was newer; this method does
        // not compare times.
        participantsRepository.insertParticipant(participant)
    }

    /**
     * Returns null when the event id is missing or no event can be loaded, and the notification is
     * then built without a tap action.
     */
    suspend fun createContentIntent(id: Int, eventId: Long?, action: NotificationAction?): PendingIntent? {
        if (eventId == null) {
            return null
        }

        val event = this.loadEvent(eventId)
        if (event == null) {
            return null
        }

        val notificationAction = action ?: EmptyAction
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("event_id", event.id.toString())
            putExtra("notification_id", id.toString())
            putExtra("extra_notification_action", notificationAction)
            // Ids are passed as strings, so the receiving side must parse them back into numbers.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // The notification id is the request code, so each notification keeps its own extras.
        return PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Tries refreshEvent first; a thrown exception or a null dataOrNull result falls back to
     * getEventById, which may also return null.
     */
    suspend fun loadEvent(eventId: Long): Event? {
        val event = try {
            this.eventRepository.refreshEvent(eventId).dataOrNull()
        } catch (e: Exception) {
            null
        }
        return event ?: this.eventRepository.getEventById(eventId)
    }

    /**
     * A missing or non-numeric "notification_id" becomes -1, so such notifications share that id
     * and PendingIntent request code.
     */
    suspend fun processPushData(message: RaceRankingDestination, participant: Participant?): Notification {
        val category = message.data["category"]
        val clickTarget = parseClickTarget(message.data["click_target_data"])
        val eventId = message.data["event_id"]?.toLongOrNull()
        val id = message.data["notification_id"]?.toIntOrNull() ?: -1

        // For the three participant categories a non-null participant is stored before the
        // notification is built; other categories store nothing.
        when (category) {
            "participant_started" -> if (participant != null) participantsRepository.insertParticipant(participant)
            "participant_passed" -> if (participant != null) participantsRepository.insertParticipant(participant)
            "participant_finished" -> if (participant != null) participantsRepository.insertParticipant(participant)
        }

        // Channel and action depend on the click target
        val (channelId, notificationAction) = when (clickTarget) {
            is LiveTrackingClickTarget -> "live_tracking" to GlobalLiveTracking
            is GeneralClickTarget -> "general" to GlobalGeneral
            is ArticleClickTarget -> {
                var articleId = message.data["article_id"]?.toLongOrNull()
                // A positive articleId on the click target wins over the data field; for example,
                // data "12" with a click target id of 0 yields article 12, while a click target id
                // of 7 yields 7.
                if (clickTarget.articleId > 0L) {
                    articleId = clickTarget.articleId
                }
                // Without any article id the notification falls back to the general channel with
                // no action; with one it goes to live_tracking and opens that article.
                if (articleId == null) {
                    "general" to EmptyAction
                } else {
                    "live_tracking" to OpenArticle(articleId)
                }
            }
            is DetailClickTarget -> "general" to OpenDetail(clickTarget.primaryId, clickTarget.secondaryId)
            is DefaultClickTarget -> "general" to EmptyAction
            else -> "general" to EmptyAction
        }

        return buildNotification(id, channelId, eventId, notificationAction, message.notification)
    }

    /**
     * Builds the notification itself; the caller is responsible for posting it with the given id.
     */
    suspend fun buildNotification(id: Int, channelId: String, eventId: Long?, action: NotificationAction?, notification: NotificationPayload?): Notification {
        val contentIntent = this.createContentIntent(id, eventId, action)

        val billingNotification = NotificationBuilder(this, channelId)
        billingNotification.setSmallIcon(R.drawable.push_logo)
        billingNotification.setColor(getColor(R.color.notification_color))

        // A null payload or title or body leaves that text empty rather than failing.
        billingNotification.setContentTitle(notification?.title)
        billingNotification.setContentText(notification?.body)

        // Auto-cancel removes the notification once the user taps it.
        billingNotification.setAutoCancel(true)
        billingNotification.setPriority(NotificationCompat.PRIORITY_DEFAULT)

        if (null != contentIntent) {
            billingNotification.setContentIntent(contentIntent)
        }

        return billingNotification.build()
    }

    /**
     * Required by LifecycleOwner; lifecycleScope reads the registry through this property.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
