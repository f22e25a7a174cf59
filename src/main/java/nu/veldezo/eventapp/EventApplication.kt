/*
 * Brings up the app's process-wide services at launch. onCreate calls ensureInitialized, which on
 * its first call pulls Moshi, the config bridge, the HTTP tracing plugin and the payment manager
 * from the Hilt singleton component and then runs initializeApp. initializeApp fills static
 * holders across many modules, initializes the cloud app and Bugsnag, creates notification
 * channels and makes sure a unique identifier is stored. Order matters: the injected fields must
 * exist before initializeApp reads them, and preferences must be assigned before the identifier
 * check and the night-mode call read them. Last, onCreate starts the social SDK only when both its
 * app id and client token are configured.
 */
package nu.veldezo.eventapp

import appcontext.AppContextHolder
import appearance.NightModeDelegate
import app.billing.PlusPaymentManager
import callbacks.ResultCallback
import checks.ArgumentChecks
import cloud.CloudApp
import cloud.CloudOptions
import components.GeneratedComponentHolder
import config.ConfigBridge
import container.AppContainer
import continuations.ContextContinuation
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import failures.FailureListenerAdapter
import imageloading.AppImageLoaderFactory
import images.ImageLoaders
import injection.EventApplicationInjector
import injection.SingletonComponentImpl
import json.JsonProvider
import listeners.SuccessListenerAdapter
import logger.AppLogger
import logging.LogTree
import modules.ModuleRegistry
import monitoring.HttpTracingPlugin
import network.JsonConfig
import app.prefs.AppPreferences
import repository.EventTypeService
import runtime.AppConfigurator
import runtime.ConfiguratorOptions
import com.squareup.moshi.Moshi
import social.SocialSdk
import startup.StartupBlock
import storage.StorageFactory
import supplier.LazyCache
import tasks.TaskDispatchers
import theme.ThemeColors
import validation.Validator
import notifications.ChannelManager
import notifications.ChannelSpec

import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager

import com.bugsnag.android.p_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.time.x0_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import java.util.UUID

/**
 * Main app class where Dagger is initialized.
 */
class EventApplication : Application(), GeneratedComponentHolder {

    /**
     * Hilt component manager; both generatedComponent and ensureInitialized reach the component
     * through it.
     */
    val componentLazy = ApplicationComponentManager(LazyCache(2, this))

    override fun generatedComponent(): Any = componentLazy.generatedComponent()

    /**
     * Set from the component's providers in ensureInitialized; reading any of these lateinit
     * fields earlier throws UninitializedPropertyAccessException.
     */
    lateinit var moshi: Moshi
    lateinit var configBridge: ConfigBridge
    lateinit var bugsnagOkHttpPlugin: HttpTracingPlugin
    lateinit var sessionManager: PlusPaymentManager
    /**
     * Becomes true before the provider lookups run, so the lookups happen at most once per
     * instance.
     */
    var initialized = false

    fun ensureInitialized() {
        if (!initialized) {
            initialized = true
            // Casts to the concrete SingletonComponentImpl to read its providers directly; any
            // other component type throws ClassCastException.
            val component = componentLazy.generatedComponent() as EventApplicationInjector as SingletonComponentImpl
            moshi = component.moshiProvider.get()
            configBridge = component.configBridgeProvider.get()
            bugsnagOkHttpPlugin = component.bugsnagOkHttpPluginProvider.get()
            sessionManager = component.sessionManagerProvider.get()
        }
        // Runs on every call, not only the first; onCreate is its only caller in this class.
        initializeApp()
    }

    fun initializeApp() {
        // Fixed, non-null id, so the s1_2.g assignment below yields "183" and never takes the
        // fallback.
        val eventId: Long? = 183L
        // The framework Application.onCreate is called here rather than from the onCreate
        // override.
        super.onCreate()

        // Fails early when the configuration has not been injected.
        configBridge

        // Set up the dependency container.
        val moduleRegistry = ModuleRegistry()
        // StartupBlock fills the new container using the module registry; the filled container is
        // then kept in the static e_2.i.
        val startupBlock = StartupBlock(24, this, moduleRegistry)
        val container = AppContainer()
        startupBlock.invoke(container)
        com.bumptech.glide.e_2.i = container

        val sharedMoshi = JsonProvider.moshi
        // U1_2.h must be assigned here because the unique-identifier check near the end reads and
        // writes it.
        U1_2.g = StorageFactory.create(this)
        U1_2.h = getSharedPreferences("should_backup", MODE_PRIVATE)
        // The profile repository and the logout read the same preferences as shouldBackupPreferences
        U1_2.shouldBackupPreferences = U1_2.h
        U1_2.i = sharedMoshi

        // Receives JsonProvider's Moshi, not the injected instance that JsonConfig and
        // AppPreferences get below.
        EventTypeService.moshi = JsonProvider.moshi

        val applicationId = resources.getString(R.string.google_app_id)
        // Only the app id and API key are checked for emptiness; the other values go into
        // CloudOptions unchecked, and the fourth argument is null.
        ArgumentChecks.notEmpty(applicationId, "ApplicationId must be set.")
        val apiKey = resources.getString(R.string.google_api_key)
        ArgumentChecks.notEmpty(apiKey, "ApiKey must be set.")
        val databaseUrl = resources.getString(R.string.firebase_database_url)
        val gcmSenderId = resources.getString(R.string.gcm_defaultSenderId)
        val storageBucket = resources.getString(R.string.google_storage_bucket)
        val projectId = resources.getString(R.string.project_id)
        CloudApp.initialize(
            this,
            CloudOptions(applicationId, apiKey, databaseUrl, null, gcmSenderId, storageBucket, projectId)
        )

        // Prepare Bugsnag from the manifest meta-data.
        val bugsnagConfig = try {
            // Reads the manifest meta-data bundle; any failure, including a missing package, is
            // rethrown as IllegalStateException and aborts startup.
            com.bugsnag.android.l_2.i(
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
            )
        } catch (e: Exception) {
            throw IllegalStateException("Bugsnag is unable to read config from manifest.", e)
        }
        val projectPackages = setOf(
            "nu.veldezo.eventapp", "nu.veldezo.event_core",
            "nu.veldezo.shared", "nu.veldezo.sportid", "nu.veldezo.location"
        )
        // When l_2.b(projectPackages) returns true the set is not stored and logNullValue is
        // called; otherwise it is assigned to impl.D.
        if (com.bugsnag.android.l_2.b(projectPackages)) {
            bugsnagConfig.logNullValue("projectPackages")
        } else {
            bugsnagConfig.impl.D = projectPackages
        }
        val bugsnagImpl = bugsnagConfig.impl
        bugsnagImpl.o.b = false
        // Registers the injected tracing plugin, so bugsnagOkHttpPlugin must already be set by
        // ensureInitialized.
        bugsnagImpl.G.add(bugsnagOkHttpPlugin)
        bugsnagConfig.impl.h = "production"
        // Under the l_2.a lock only the first call stores a new p_2 client in l_2.b; a repeat call
        // logs a warning and keeps the existing one.
        synchronized(com.bugsnag.android.l_2.a) {
            if (com.bugsnag.android.l_2.b == null) {
                com.bugsnag.android.l_2.b = p_2(this, bugsnagConfig)
            } else {
                com.bugsnag.android.l_2.e().q.g("Multiple Bugsnag.start calls detected. Ignoring.")
            }
        }

        // Planted before the UUID debug line further down.
        AppLogger.plant(LogTree(0))

        // Failures here must not stop the application from starting.
        runCatching {
            val timeClient = com.google.android.gms.internal.time.i_2(this)
            val appContext = applicationContext
            // runCatching only swallows exceptions thrown while wiring the task; asynchronous
            // failures reach FailureListenerAdapter on the main-thread executor.
            val task = timeClient.d().continueWith(x0_2.d(), ContextContinuation(appContext, 0.toByte()))
            val resultCallback = ResultCallback(11)
            val successListener = SuccessListenerAdapter(9, resultCallback)
            val mainExecutor = TaskDispatchers.mainThread
            task.addOnSuccessListener(mainExecutor, successListener)
            task.addOnFailureListener(mainExecutor, FailureListenerAdapter(7))
        }

        AppContextHolder.context = this
        // Network JSON settings use the injected Moshi.
        JsonConfig.moshi = moshi

        AppConfigurator.configure(ConfiguratorOptions(2))

        ThemeColors.application = this
        ThemeColors.cachedEventId = eventId

        // Set up user preferences.
        val preferencesMoshi = moshi
        // The "event" preferences must be set before AppPreferences.appAppearance is read for the
        // night mode at the end.
        AppPreferences.defaultPreferences = getSharedPreferences("event", MODE_PRIVATE)
        AppPreferences.moshi = preferencesMoshi

        s1_2.g = eventId?.toString() ?: "tracx"

        // Set the image loader globally.
        val imageLoaderFactory = AppImageLoaderFactory(this)
        // The factory is replaced and imageLoader cleared under the class lock, so no loader built
        // from an earlier factory is kept.
        synchronized(ImageLoaders::class.java) {
            ImageLoaders.factory = imageLoaderFactory
            ImageLoaders.imageLoader = null
        }

        // Create notification channels.
        val generalName = getString(R.string.notification_channel_name_general)
        val generalDescription = getString(R.string.notification_channel_description_general)
        // All three channels use default importance and differ only in id, name and description.
        val generalChannel = ChannelSpec("general", NotificationManager.IMPORTANCE_DEFAULT)
        generalChannel.name = generalName
        generalChannel.description = generalDescription
        val liveTrackingName = getString(R.string.notification_channel_name_live_tracking)
        val liveTrackingDescription = getString(R.string.notification_channel_description_live_tracking)
        val liveTrackingChannel = ChannelSpec("live_tracking", NotificationManager.IMPORTANCE_DEFAULT)
        liveTrackingChannel.name = liveTrackingName
        liveTrackingChannel.description = liveTrackingDescription
        val gpsTrackingName = getString(R.string.notification_channel_name_gps_tracking)
        val gpsTrackingDescription = getString(R.string.notification_channel_description_gps_tracking)
        val gpsTrackingChannel = ChannelSpec("gps_tracking", NotificationManager.IMPORTANCE_DEFAULT)
        gpsTrackingChannel.name = gpsTrackingName
        gpsTrackingChannel.description = gpsTrackingDescription
        // Registers the general, live_tracking and gps_tracking channels in one call.
        ChannelManager(this).createNotificationChannels(
            listOf(generalChannel, liveTrackingChannel, gpsTrackingChannel)
        )

        // Make sure a unique identifier exists and log it.
        if (!U1_2.f0()) {
            // An identifier is generated only when U1_2.f0() is false and none is stored; an
            // existing value is never overwritten.
            if (U1_2.h.getString("unique_identifier", null) == null) {
                val identifier: String? = UUID.randomUUID().toString()
                if (identifier != null) {
                    val editor = U1_2.h.edit()
                    android.support.v4.media.session.b_2.W(editor, "unique_identifier" to identifier)
                    editor.apply()
                }
            }
            // apply() updates the in-memory preferences immediately, so a freshly written
            // identifier is already readable here.
            AppLogger.d("UUID: %s", U1_2.h.getString("unique_identifier", null))
        }

        // Make sure the correct theme mode is applied when the application is started.
        NightModeDelegate.setNightMode(AppPreferences.appAppearance.setting)
    }

    /**
     * Social SDK setup runs after injection, since it reads configBridge.
     */
    override fun onCreate() {
        ensureInitialized()
        val socialAppId = configBridge.socialAppId
        // Both the app id and the client token must be non-null, or the SDK is left uninitialized.
        if (socialAppId != null) {
            val socialClientToken = configBridge.socialClientToken
            if (socialClientToken != null) {
                Validator.requireNotEmpty(socialAppId, "applicationId")
                SocialSdk.applicationId = socialAppId
                SocialSdk.clientToken = socialClientToken
                // Initialization runs under the SocialSdk class lock.
                synchronized(SocialSdk::class.java) {
                    SocialSdk.initialize(this)
                }
            }
        }
    }
}
