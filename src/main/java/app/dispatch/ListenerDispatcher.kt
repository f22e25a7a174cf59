/*
 * Routes callbacks from maps, window insets, CameraX preview, task failures, Guava functions,
 * reflective extractor lookup and feature checks through one class, and the constructor's kind
 * value picks the branch that several of them take. The only instance state is kind; everything
 * else these methods change is static state on other objects. Each onCompleted branch does work
 * only when its flag is true. Most of those branches ask CrashShield whether a target is marked as
 * crashing, skip the work if it is, and pass any throwable to CrashShield.handle. Several read the
 * app's settings and turn what they find into an enabled flag.
 */
package app.dispatch

import actions.ActionHandler
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.core.view.updateLayoutParams
import appevents.EventTask
import appevents.EventsModule
import appevents.SettingsLoadedCallback
import results.ResultCallback
import com.facebook.internal.FeatureManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.common.base.Function
import insets.WindowInsetsListener
import insets.WindowInsetsWrapper
import integrity.EventFilterManager
import integrity.ParameterFilterManager
import integrity.ProtectionManager
import integrity.RuleMatchingManager
import logging.AppLogger
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.HashSet
import maps.internal.proxy.OnMapClickListener
import maps.internal.proxy.OnMarkerClickListener
import metadata.FramePredicate
import platform.AppSettingsManager
import platform.FeatureCallback
import platform.FeatureChecker
import platform.JsonUtils
import preview.SurfaceConsumer
import reporting.ReportingModule
import reports.ReportCallback
import results.ResultValue
import sdk.SdkCore
import sdk.SdkSettings
import safety.CrashShield
import support.SupportCheck
import tasks.FailureListener
import tracking.EventTracker
import tracking.FallbackTracker
import values.ValueHandler

// Implements several callback interfaces; [kind] selects the behaviour each callback runs.
class ListenerDispatcher(@JvmField val kind: Int) : OnMarkerClickListener,
    WindowInsetsListener, FramePredicate,
    ResultCallback,
    ActionHandler,
    ValueHandler,
    Function<Any?, Any?>,
    FailureListener,
    Preview.SurfaceProvider,
    FeatureCallback,
    OnMapClickListener {
    // Accepts COMM and MLLT frames (COM and MLL in version 2 tags).
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int) = when (kind) {
        else -> (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
    }

    /**
     * The insets object is returned as received, because apply yields its receiver; only the
     * view's layout changes.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsWrapper) = insets.apply {
        // 647 is the inset type mask applied to the view.
        when (kind) {
            // Kind 5 moves the insets into margins and leaves the top margin alone, so the view
            // can still sit under the top inset. Every other kind applies all four sides as
            // padding.
            5 -> {
                impl.getInsets(647).let {
                    // updateLayoutParams casts to MarginLayoutParams, so the view's parent must
                    // give it margin-capable layout params.
                    v.updateLayoutParams<ViewGroup.MarginLayoutParams> { leftMargin = it.left; rightMargin = it.right; bottomMargin = it.bottom }
                }
            }
            12 -> {
                impl.getInsets(647).let { v.setPadding(it.left, it.top, it.right, it.bottom) }
            }
            14 -> impl.getInsets(647).let { v.setPadding(it.left, it.top, it.right, it.bottom) }
            15 -> impl.getInsets(647).let { v.setPadding(it.left, it.top, it.right, it.bottom) }
            else -> impl.getInsets(647).let { v.setPadding(it.left, it.top, it.right, it.bottom) }
        }
    }

    /**
     * The same fixed message is logged for every kind, with the exception's text appended; nothing
     * is rethrown.
     */
    override fun onFailure(e: Exception) {
        AppLogger.instance.log("Error while initializing TrustedTimeClient! -> $e")
    }

    /**
     * Each click flips the marker's info window, so two clicks in a row leave it as it was.
     */
    override fun onMarkerClick(marker: Marker) {
        if (marker.isInfoWindowShown) marker.hideInfoWindow() else marker.showInfoWindow()
    }

    /**
     * Builds a new Surface for each request, sized to the resolution the request asks for.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val e = SurfaceTexture(0)
        e.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        // A detached SurfaceTexture is not bound to any GL context, so a consumer can later attach
        // it with attachToGLContext.
        e.detachFromGLContext()
        val s = Surface(e)
        // The consumer is given both the Surface and its SurfaceTexture and runs on the executor
        // passed as the second argument when CameraX reports the surface's result.
        request.provideSurface(s, com.bumptech.glide.c_2.m(), SurfaceConsumer(0, s, e))
    }

    /**
     * Both branches only cast the argument; a non-null value of the wrong type throws
     * ClassCastException.
     */
    override fun apply(listTags: Any?): Any? = when (kind) {
        // Kind 10 passes the value through unchanged, and null stays null.
        10 -> listTags as ResultValue?
        else -> {
            // Here the cast only checks the type, and the result is always null.
            listTags as List<*>?
            null
        }
    }

    override fun onMapClick(latlng: LatLng) {
        // Map clicks need no handling here.
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun getConstructor(): Constructor<out ContainerExtractor>? = when (kind) {
        // Kind 0 asks the FLAC library, by reflection, whether it is available, and gets a
        // constructor only if isAvailable returns exactly Boolean.TRUE; any other result gives
        // null. Reflection failures propagate as the declared exceptions.
        0 -> Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null).let {
            // The FLAC extractor's constructor takes one int, while the MIDI branch below asks for
            // a no-argument constructor.
            if (java.lang.Boolean.TRUE == it) Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(ContainerExtractor::class.java).getConstructor(Integer.TYPE) else null
        }
        else -> Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor::class.java).getConstructor()
    }

    override fun onCompleted(b: Boolean) {
        when (kind) {
            // When SDK settings are enabled, three features are checked in turn, and each has its
            // own ReportCallback kind.
            18 -> {
                if (b) {
                    if (SdkSettings.isEnabled()) {
                        FeatureChecker.checkFeature(FeatureManager.Feature.CrashReport, ReportCallback(5))
                        FeatureChecker.checkFeature(FeatureManager.Feature.ErrorReport, ReportCallback(6))
                        FeatureChecker.checkFeature(FeatureManager.Feature.AnrReport, ReportCallback(7))
                    }
                }

            }
            19 -> {
                if (b) {
                    if (!CrashShield.isCrashing(EventsModule::class.java)) {
                        try {
                            // The callback is added before loading starts so that it is registered
                            // by the time the asynchronous load finishes.
                            AppSettingsManager.callbacks.add(SettingsLoadedCallback())
                            AppSettingsManager.loadSettingsAsync()
                        } catch (throwable: Throwable) {
                            CrashShield.handle(EventsModule::class.java, throwable)
                        }
                    }
                }

            }
            // Kinds 20 to 22 only ever set their flag to true; a false result leaves it unchanged.
            20 -> {
                if (b) {
                    SdkCore.firstFeatureFlag = true
                }

            }
            21 -> {
                if (b) {
                    SdkCore.secondFeatureFlag = true
                }

            }
            22 -> {
                if (b) {
                    SdkCore.thirdFeatureFlag = true
                }

            }
            24 -> {
                if (b && !CrashShield.isCrashing(ReportingModule::class.java)) {
                    try {
                        try {
                            // Any Exception from scheduling the task is swallowed, so only
                            // non-Exception throwables reach the outer handler.
                            SdkCore.getExecutor().execute(EventTask(4))
                        } catch (e: Exception) {
                            // Scheduling failures are ignored.
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handle(ReportingModule::class.java, throwable)
                    }
                }

            }
            25 -> {
                if (b && !CrashShield.isCrashing(EventFilterManager::class.java)) {
                    try {
                        // The filter set is built only while filtering is off, so once it is
                        // enabled later completions do not reload it.
                        if (!EventFilterManager.enabled) {
                            if (!CrashShield.isCrashing(EventFilterManager.INSTANCE)) {
                                try {
                                    val settings = AppSettingsManager.querySettings(SdkCore.getApplicationId(), false)
                                    if (settings != null) {
                                        var set: HashSet<String>? = null
                                        val jsonArray = settings.eventFilterConfig; if (!CrashShield.isCrashing(EventFilterManager.INSTANCE)) {
                                            try {
                                                // A config that cannot be parsed, or that parses to
                                                // null, becomes an empty set rather than failing.
                                                set = try {
                                                    JsonUtils.toHashSet(jsonArray)
                                                } catch (e: Exception) {
                                                    null
                                                }
                                                if (set == null) {
                                                    set = HashSet()
                                                }
                                            } catch (throwable: Throwable) {
                                                CrashShield.handle(EventFilterManager.INSTANCE, throwable)
                                            }
                                        }

                                        // This assignment is skipped when the settings query
                                        // returns null, so the entries from earlier stay in place.
                                        EventFilterManager.entries = set
                                    }
                                } catch (throwable: Throwable) {
                                    CrashShield.handle(EventFilterManager.INSTANCE, throwable)
                                }
                            }

                            // Filtering turns on only when at least one entry exists; for example,
                            // a config of two names gives two entries and enabled becomes true,
                            // while an empty or unparsable config gives an empty set and enabled
                            // stays false.
                            EventFilterManager.enabled = EventFilterManager.entries.isEmpty().not()
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handle(EventFilterManager::class.java, throwable)
                    }
                }

            }
            26 -> {
                if (b && !CrashShield.isCrashing(EventTracker::class.java)) {
                    try {
                        // On unsupported environments the fallback tracker is enabled and
                        // EventTracker is never started.
                        if (!SupportCheck.isSupported()) {
                            FallbackTracker.enable()
                        } else {
                            // The started flag is set before start() runs.
                            EventTracker.started.set(true)
                            EventTracker.start()
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handle(EventTracker::class.java, throwable)
                    }
                }

            }
            27 -> {
                if (b && !CrashShield.isCrashing(ParameterFilterManager::class.java)) {
                    try {
                        // As with the event filter, rules are loaded only while parameter
                        // filtering is off.
                        if (!ParameterFilterManager.enabled) {
                            if (!CrashShield.isCrashing(ParameterFilterManager.INSTANCE)) {
                                try {
                                    val settings = AppSettingsManager.querySettings(SdkCore.getApplicationId(), false)
                                    if (settings != null) {
                                        ParameterFilterManager.INSTANCE.load(settings.parameterFilterConfig)
                                    }
                                } catch (throwable: Throwable) {
                                    CrashShield.handle(ParameterFilterManager.INSTANCE, throwable)
                                }
                            }
                            // Either kind of rule is enough; for example, no parameter rules and
                            // one value rule still gives true.
                            ParameterFilterManager.enabled = if (ParameterFilterManager.parameterRules.isEmpty().not() || ParameterFilterManager.valueRules.isEmpty().not()) true else false
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handle(ParameterFilterManager::class.java, throwable)
                    }
                }

            }
            28 -> {
                if (b && !CrashShield.isCrashing(RuleMatchingManager::class.java)) {
                    try {
                        // The flag is set before initialize() is called.
                        RuleMatchingManager.enabled = true
                        RuleMatchingManager.INSTANCE.initialize()
                    } catch (throwable: Throwable) {
                        CrashShield.handle(RuleMatchingManager::class.java, throwable)
                    }
                }

            }
            else -> {
                // The else branch covers kind 23 and any kind not listed above.
                if (b && !CrashShield.isCrashing(ProtectionManager::class.java)) {
                    try {
                        if (!CrashShield.isCrashing(ProtectionManager.INSTANCE)) {
                            try {
                                // Settings are queried without forcing a refresh, because the
                                // second argument is false; a null result keeps the previous
                                // config.
                                val settings = AppSettingsManager.querySettings(SdkCore.getApplicationId(), false)
                                if (settings != null) {
                                    ProtectionManager.config = settings.protectionConfig
                                }
                            } catch (throwable: Throwable) {
                                CrashShield.handle(ProtectionManager.INSTANCE, throwable)
                            }
                        }

                        // Here enabled is only ever set to true, and only when a config is
                        // present; a missing config does not switch protection off.
                        if (ProtectionManager.config != null) {
                            ProtectionManager.enabled = true
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handle(ProtectionManager::class.java, throwable)
                    }
                }

            }
        }
    }
}
