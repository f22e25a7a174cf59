/*
 * Acts as the SDK's entry point: building an instance reads and checks a JSON raw resource, builds
 * the dependency graph from it, injects three services and then starts setup work on a background
 * coroutine. Most public calls pass their arguments and callbacks straight to the injected channel
 * service. The fragment and view calls first fetch the channel's info and derive background and
 * text colors from its show. They then either build a ChannelFragment or start ChatActivity with
 * extras. Companion fields hold process-wide state, namely the graph and the foreground/background
 * flags, which the transition timer methods update under the controller's lock.
 */
package com.garvizo.close.channel.sdk

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.webkit.URLUtil
import app.channel.join.CloseChannelService
import colors.ShowColors
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.model.transfer.EventTypeTranslationKey
import com.garnoro.close.ui.chat.ChatActivity
import di.CloseChannelGraph
import di.DaggerCloseChannelGraph
import java.io.StringReader
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model.Show
import module.CloseChannelModule
import app.util.Preferences
import services.AppUserService
import services.EventTypeService
import utils.isInDebugMode
import version.SdkVersion

/**
 * The constructor is private, so instances come from the constructor reference handed to
 * SingletonHolder in the companion. The Application is kept for resources, preferences, system
 * services and color lookups.
 */
class CloseChannelController private constructor(internal val application: Application) {

    /**
     * The three lateinit services are filled by graph.inject(this) in init; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var appUserService: AppUserService

    @Inject
    internal lateinit var eventTypeService: EventTypeService

    @Inject
    internal lateinit var closeChannelService: CloseChannelService

    companion object : SingletonHolder<CloseChannelController, Application>(::CloseChannelController) {

        private const val TAG: String = "CloseChannelController"

        /**
         * Starts true and is written from two threads: the timer thread sets it to true after a
         * transition delay, and stopFragmentTransitionTimer sets it to false. Volatile makes each
         * write visible to readers on other threads.
         */
        @Volatile
        internal var isInBackground: Boolean = true
        /**
         * Set to true by init and cleared by resetOpenAndCreatedValues; unlike isInBackground,
         * these two flags are not volatile.
         */
        internal var isJustCreated: Boolean = false
        internal var isJustOpened: Boolean = false

        /**
         * Every construction reassigns this, so it always holds the graph of the most recently
         * built controller; reading it before any construction throws.
         */
        @JvmStatic
        internal lateinit var graph: CloseChannelGraph

        // The graph under the accessor the chat view model calls
        fun getGraph(): CloseChannelGraph = graph

        /**
         * How long startFragmentTransitionTimer waits before treating the app as backgrounded; a
         * stopFragmentTransitionTimer call within these 3 seconds prevents that.
         */
        private const val MAX_ACTIVITY_TRANSITION_TIME_MS: Long = 3000

        /**
         * If SdkVersion.current() throws IllegalArgumentException, version is null and Kotlin's
         * nullable toString returns the text "null" rather than throwing.
         */
        fun getVersion(): String {
            val version = try {
                SdkVersion.current()
            } catch (e: IllegalArgumentException) {
                null
            }

            return version.toString()
        }
    }

    /**
     * Both fields are replaced on each start and cleared or cancelled on stop; the task reference
     * is read and written under the controller's lock.
     */
    private var activityTransitionTimer: Timer? = null
    private var activityTransitionTimerTask: TimerTask? = null

    /**
     * The order matters: the config must be parsed before the graph is built from it, and the
     * graph must exist before inject fills the lateinit services that the background work uses.
     */
    init {
        isJustCreated = true

        // Throws CloseChannelException when the resource is missing or its required fields are
        // absent or invalid, so construction fails before any graph is built.
        val closeChannelConfig = readCloseChannelConfig()

        graph = DaggerCloseChannelGraph.builder()
            .closeChannelModule(CloseChannelModule(application, closeChannelConfig))
            .build()
        // Fills appUserService, eventTypeService and closeChannelService on this instance.
        graph.inject(this)

        // Restore the stored app user api token, if any.
        val appUserApiToken = Preferences.get(application)
            .getString("com.garvizo.close.APP_USER_API_TOKEN", null)

        // An absent or empty stored token leaves the current value untouched.
        if (!appUserApiToken.isNullOrEmpty()) {
            androidx.camera.core.impl.utils.executor.g_2.g = appUserApiToken
        }

        // These four steps run one after another on the Default dispatcher, while the constructor
        // returns without waiting for them.
        GlobalScope.launch(Dispatchers.Default) {
            syncEventTypes()
            evictAppUser()
            createNotificationChannel()
            initFirebaseAnalytics()
        }
    }

    /**
     * Adds a new channel given a specific close code.
     *
     * @param closeCode Channel access code.
     * @param onSuccess Callback triggered when the user has successfully added a new channel.
     * @param onFailure Callback triggered when an error occurred trying to retrieve the channel info.
     */

    fun addChannel(
        closeCode: String,
        onSuccess: (ChannelInfo) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        // Passes the code and both callbacks through unchanged, and the failure callback may be
        // null.
        closeChannelService.addChannel(
            closeCode = closeCode,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * Deletes a channel from the list of channels of the current user.
     *
     * @param channelId Id of the channel to match.
     * @param onSuccess Callback triggered after the channel has been deleted.
     * @param onFailure Callback triggered when a deletion error occurred.
     */

    fun deleteChannel(
        channelId: String,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        closeChannelService.deleteChannel(
            channelId = channelId,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * Shares getChannelFragment with getChannelInfoFragment; the only difference is
     * shouldGoToInfoSpace = false here.
     */
    fun getChannelMessagesFragment(
        channelId: String? = null,
        onSuccess: ((ChannelFragment) -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        getChannelFragment(
            channelId = channelId,
            shouldGoToInfoSpace = false,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * Same as getChannelMessagesFragment except that the fragment is created with
     * shouldGoToInfoSpace = true.
     */
    fun getChannelInfoFragment(
        channelId: String? = null,
        onSuccess: ((ChannelFragment) -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        getChannelFragment(
            channelId = channelId,
            shouldGoToInfoSpace = true,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * The channel list and any error come back only through the callbacks, since the call returns
     * nothing.
     */
    fun getChannels(onSuccess: (List<Channel>) -> Unit, onFailure: ((CloseChannelError) -> Unit)? = null) {
        closeChannelService.getChannels(
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * Like openChannelMessagesView but with the info_space extra set to true. ChatActivity starts
     * only after the channel info arrives, not at once.
     */
    @Suppress("SameParameterValue")
    fun openChannelInfoView(
        activity: Activity,
        channelId: String? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {

        // This will launch the ChatActivity.
        val intent = Intent(application, ChatActivity::class.java)
        // Carries the same choice as shouldGoToInfoSpace in the fragment path. The chat id and
        // color extras are added later, inside openChannelView's success callback.
        intent.putExtra("info_space", true)

        openChannelView(
            activity = activity,
            channelId = channelId,
            onSuccess = onSuccess,
            onFailure = onFailure,
            intent = intent
        )
    }

    fun openChannelMessagesView(
        activity: Activity,
        channelId: String? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {

        // This will launch the ChatActivity.
        val intent = Intent(application, ChatActivity::class.java)
        intent.putExtra("info_space", false)

        openChannelView(
            activity = activity,
            channelId = channelId,
            onSuccess = onSuccess,
            onFailure = onFailure,
            intent = intent
        )
    }

    /**
     * Forwards token and permission state as given; token defaults to null when omitted.
     */
    fun registerPushInfo(
        token: String? = null,
        permissionGranted: Boolean,
        onSuccess: (UpdatedUser) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {

        closeChannelService.registerPushInfo(
            token = token,
            permissionGranted = permissionGranted,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * uniqueId and nickname are both optional and forwarded as given; onSuccess receives a String
     * from the service.
     */
    fun registerUser(
        uniqueId: String? = null,
        nickname: String? = null,
        onSuccess: (String) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {

        closeChannelService.registerUser(
            uniqueId = uniqueId,
            nickname = nickname,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * Both flags end up false; the check on isJustCreated does not change that result.
     */
    internal fun resetOpenAndCreatedValues() {
        isJustOpened = false

        if (isJustCreated) isJustCreated = false
    }

    /**
     * A new Timer is created on every call. Only the task stored last may flip isInBackground, so
     * a stop call or a newer start cancels the effect of an earlier start.
     */
    internal fun startFragmentTransitionTimer() {
        // Start a timer, this makes sure that we can simulate if the activity was fully closed or just transitioning to a new activity
        activityTransitionTimer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                synchronized(this@CloseChannelController) {
                    // Inside the object expression this is the TimerTask, so the identity check
                    // compares the running task with the current one while holding the
                    // controller's lock. A task that was replaced just as it fired therefore
                    // leaves the flag alone.
                    if (activityTransitionTimerTask === this) isInBackground = true
                }
            }
        }
        synchronized(this) {
            activityTransitionTimerTask = timerTask
        }

        // Fires once after MAX_ACTIVITY_TRANSITION_TIME_MS, 3000 ms.
        activityTransitionTimer?.schedule(timerTask, MAX_ACTIVITY_TRANSITION_TIME_MS)
    }

    /**
     * Cancels any pending task and marks the app as foreground under the same lock the timer task
     * takes. A task that fires later sees a null current task and does nothing.
     */
    internal fun stopFragmentTransitionTimer() {
        synchronized(this) {
            activityTransitionTimerTask?.cancel()
            activityTransitionTimer?.cancel()
            activityTransitionTimerTask = null

            isInBackground = false
        }
    }

    /**
     * Saves all key-value pairs of [properties] for a channel.
     *
     * @param properties Map of keys and values to save.
     * @param channelId Id of the channel these properties belong to.
     * @param onSuccess Callback triggered after properties have been saved.
     * @param onFailure Callback triggered when saving process has failed.
     */


    fun storeChannelProperties(
        properties: Map<String, String>,
        channelId: String? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {

        // A null channelId is forwarded as null; the service decides which channel that means.
        closeChannelService.storeChannelProperties(
            properties = properties,
            channelId = channelId,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * Collection is turned off in debug builds and on otherwise.
     */
    private fun initFirebaseAnalytics() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        val isDebugMode = application.isInDebugMode()

        // Analytics are only collected outside of debug mode.
        firebaseAnalytics.setAnalyticsCollectionEnabled(!isDebugMode)
    }

    private fun syncEventTypes() {

        val eventTypeTranslation = eventTypeService.translationStore.getAll().associate {
            EventTypeTranslationKey(it.eventType, it.languageId) to it.name
        }
    }

    /**
     * The evict call is made only when a stored app user exists.
     */
    private fun evictAppUser() {
        val appUser = appUserService.getAppUser()

        if (appUser != null) {
            appUserService.evict(context = application, appUser = appUser)
        }
    }

    /**
     * Loads the raw resource named close_channel, parses it and then applies the checks in order:
     * base URL present, base URL valid, access token present. The first one that fails throws
     * CloseChannelException, and the socket URL is filled in last.
     */
    private fun readCloseChannelConfig(): CloseChannelConfig {

        application.let { application ->
            val resourceId = application.resources.getIdentifier("close_channel", "raw", application.packageName)

            // getIdentifier returns 0 when no resource of that name and type exists.
            if (resourceId == 0) {
                throw CloseChannelException("Configuration file was not found. " +
                    "There should be a file called close_channel.json in the main/res/raw directory. " +
                    "Please consult Close documentation for more details.")
            }

            val closeSettingsStream = application.resources.openRawResource(resourceId)

            val closeSettingsFileBuffer = ByteArray(closeSettingsStream.available())

            closeSettingsStream.read(closeSettingsFileBuffer)

            val closeSettingsContent = String(closeSettingsFileBuffer, Charset.forName("UTF-8"))

            closeSettingsStream.close()

            // The raw file text passes through CloseChannelConfig.withBackendSetting before Gson
            // parses it.
            val parsedCloseChannelConfig = parseConfig(CloseChannelConfig.withBackendSetting(closeSettingsContent))

            if (parsedCloseChannelConfig.api_base_url.isNullOrEmpty()) {
                throw CloseChannelException("api_base_url property was not found. " +
                    "There should be a property called api_base_url and it should be filled with the url of the api of the Close SDK. " +
                    "Please consult Close documentation for more details.")
            }

            // URLUtil.isValidUrl checks only the scheme prefix, so a malformed host can still pass
            // this check.
            if (!URLUtil.isValidUrl(parsedCloseChannelConfig.api_base_url)) {
                throw CloseChannelException("api_base_url (${parsedCloseChannelConfig.api_base_url}) is not a valid url. " +
                    "There should be a property called api_base_url and it should be filled with the url of the api of the Close SDK. " +
                    "Please consult Close documentation for more details.")
            }

            if (parsedCloseChannelConfig.api_access_token.isNullOrEmpty()) {
                throw CloseChannelException("api_access_token property was not found. " +
                    "There should be a property called api_access_token and it should be filled with the access token of the api of the Close SDK. " +
                    "Please consult Close documentation for more details.")
            }

            // Derives the socket URL from the API URL when none is given. A base URL containing
            // //api. gets //socket. in its place, with the rest unchanged, and one without //api.
            // is copied as it is.
            if (parsedCloseChannelConfig.socket_base_url.isNullOrEmpty()) {
                parsedCloseChannelConfig.socket_base_url = parsedCloseChannelConfig.api_base_url
                    .replace("//api."  , "//socket.")
            }

            return parsedCloseChannelConfig
        }
    }

    /**
     * Gson fills CloseChannelConfig fields from JSON keys of the same names, which is why the
     * fields use underscores such as api_base_url.
     */
    private fun parseConfig(closeSettingsContent: String): CloseChannelConfig {
        val gson = Gson()
        val reader = StringReader(closeSettingsContent)

        return gson.fromJson(reader, CloseChannelConfig::class.java)
    }

    private fun getChannelFragment(
        channelId: String?,
        shouldGoToInfoSpace: Boolean,
        onSuccess: ((ChannelFragment) -> Unit)?,
        onFailure: ((CloseChannelError) -> Unit)?
    ) {

        // Both colors are computed from the show in the fetched info, and the text color is
        // derived from the background color. Errors are passed to the caller's onFailure when it
        // is given and are otherwise dropped.
        closeChannelService.getCloseChannelInfo(
            channelId = channelId,
            onSuccess = { chatContent ->
                val chat = chatContent.chat.info.id
                val showBackgroundColor = ShowColors.backgroundColor(application, chatContent.show)
                val showForegroundColor = fontColorFor(chatContent.show)
                val channelFragment = ChannelFragment.createInstance(
                    chat = chat,
                    shouldGoToInfoSpace = shouldGoToInfoSpace,
                    showBackgroundColor = showBackgroundColor,
                    showForegroundColor = showForegroundColor
                )

                onSuccess?.invoke(channelFragment)
            },
            onFailure = { closeChannelError: CloseChannelError -> onFailure?.invoke(closeChannelError) }
        )
    }

    private fun openChannelView(
        activity: Activity,
        channelId: String?,
        onSuccess: (() -> Unit)?,
        onFailure: ((CloseChannelError) -> Unit)?,
        intent: Intent
    ) {

        // The activity is held weakly so that a slow info request does not keep a finished
        // activity in memory.
        val weakReferenceActivity = WeakReference(activity)

        closeChannelService.getCloseChannelInfo(
            channelId = channelId,
            onSuccess = {
                intent.putExtra("com.garnoro.close.CHAT_ID", it.chat.info.id)
                intent.putExtra("com.garnoro.close.SHOW_BACKGROUND_COLOR", ShowColors.backgroundColor(application, it.show))
                intent.putExtra("com.garnoro.close.SHOW_FOREGROUND_COLOR", fontColorFor(it.show))

                val nonNullActivity = weakReferenceActivity.get()
                if (nonNullActivity != null) {
                    // onSuccess runs only after startActivity has been called on a live activity.
                    nonNullActivity.startActivity(intent)

                    onSuccess?.invoke()
                } else {
                    // If the activity was collected before the info arrived, nothing is started
                    // and the caller gets INTERNAL_SDK_ERROR instead.
                    onFailure?.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
                }
            },
            onFailure = onFailure
        )
    }

    private fun fontColorFor(show: Show): Int {
        val backgroundColor = ShowColors.backgroundColor(application, show)
        // Weighs the channels 0.299/0.587/0.114 and scales the sum to 0..1. For example, red 0,
        // green 128 and blue 255 gives 0 + 75.1 + 29.1 = 104.2, and 104.2 / 255 ≈ 0.41, so the
        // text is white. Pure white gives 1.0, so the text is black, and exactly 0.5 still gives
        // white.
        val red = Color.red(backgroundColor)
        val green = Color.green(backgroundColor)
        val blue = Color.blue(backgroundColor)

        // Dark backgrounds get white text, light backgrounds get black text.
        return if (((0.299 * red) + (0.587 * green) + (0.114 * blue)) / 255 <= 0.5) {
            Color.WHITE
        } else {
            Color.BLACK
        }
    }

    private fun createNotificationChannel() {

        // Notification channels exist only on API 26 and above, so older devices skip this step
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channel ids and names from text resources
            val channelId = application.getString(R.string.close_notification_messages_channel_id)
            val channelName = application.getString(R.string.notification_messages_channel_name)
            val channelDescription = application.getString(R.string.notification_messages_channel_description)

            // Create the messages notification channel when it does not exist yet.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                // Built only when the id is not registered yet, so a channel that already exists
                // is left as it is on later launches.
                val messagesChannel =
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)

                messagesChannel.description = channelDescription
                messagesChannel.enableLights(true)
                messagesChannel.shouldShowLights()
                messagesChannel.enableVibration(true)

                notificationManager.createNotificationChannel(messagesChannel)
            }
        }
    }

}
