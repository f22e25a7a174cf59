/*
 * Gives one class many callback roles, choosing the behavior of every interface method by the
 * integer mode fixed at construction. Values flow in through apply, fromBundle, getTaskResult,
 * getComponents and onApplyWindowInsets and come back converted: database rows become records,
 * bundles become formats, a finished task becomes a registration string and insets become view
 * padding. setEnabled only acts on true, where it installs a crash handler, uploads stored report
 * files or starts a thread monitor. The class keeps no state beyond mode, but several branches
 * read or set shared statics such as CrashHandler.installed, ThreadMonitor.started and
 * VersionRegistry.instance.
 */
package app.core2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View

import app.analysis.Analyzer
import app.checks.Checks
import app.collections.Lists
import app.color.ColorSpec
import app.common.Container
import app.common.SortComparator
import app.components.ComponentCreator
import app.components.Key
import app.crash.CrashHandler
import app.drm.DrmData
import app.easing.FloatCurve
import app.encoding.Encoders
import app.errors.ErrorReport
import app.events.EventRecord
import app.guard.CrashGuard
import app.insets.InsetsListener
import app.insets.InsetsState
import app.instruments.Instruments
import app.internal.FeatureCallback
import app.internal.FeatureFlags
import app.internal.ReportFileFilter
import app.internal.Utils
import app.maps.MarkerListener
import app.metadata.TrackMetadata
import app.monitor.MonitorScheduler
import app.monitor.ThreadMonitor
import app.player.BundleCreator
import app.player.BundleValue
import app.player.FormatBuilder
import app.player.PlayerListener
import app.player.ReadOnlyExoPlayer
import app.player.TrackFormat
import app.priority.Priorities
import app.reports.ReportFiles
import app.requests.Request
import app.restrictions.RestrictionCheck
import app.sdk.BatchTask
import app.sdk.RequestBatch
import app.sdk.RequestCallback
import app.sdk.Sdk
import app.sdk.SdkFlags
import app.shared.SourceHolder
import app.shield.ShieldState
import app.store.StoreFunction
import app.tasks.TaskContinuation
import app.tasks.TaskState
import app.transform.EventTransformer
import app.transport.TransportRecord
import app.util.EventFlags
import app.util.IterationListener
import app.util.ListenerEvent
import app.util.MediaUtil
import app.util.SourceInfo
import app.versions.VersionEntry
import app.versions.VersionPublisher
import app.versions.VersionRegistry

import com.facebook.internal.FeatureManager.Feature
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.common.base.n_2
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MultiModeCallback(val mode: Int) : ValueFunction, InsetsListener, ComponentCreator, IterationListener, FeatureCallback,
    BundleCreator, ListenerEvent, FloatCurve, MarkerListener, StoreFunction, TaskContinuation, RestrictionCheck,
    EventTransformer, n_2 {

    /**
     * Accepts and discards a second argument, so construction behaves exactly like the
     * one-argument form.
     */
    constructor(mode: Int, ignored: Any?) : this(mode)

    /**
     * Identity curve in every mode: an input of 0.25 returns 0.25.
     */
    override fun getIdentityFloat(someValue: Float): Float {
        return someValue
    }

    /**
     * The mode decides how value is cast, so passing a value of the wrong type for the mode throws
     * ClassCastException; modes not listed wrap a SourceInfo in a SourceHolder.
     */
    override fun apply(value: Any): Any = when (mode) {
        16 -> {
            val a = value as SQLiteDatabase

            // DISTINCT over the join returns only contexts with at least one event, each once;
            // column 0 (_id) is selected but not read below.
            val cursor = a.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf(),
            )
            // The finally closes the cursor even when decoding a row throws.
            try {
                ArrayList<Any?>().also { arrayList ->
                    while (cursor.moveToNext()) {
                        val db = TransportRecord.builder()
                        db.y(cursor.getString(1))
                        // The stored integer is mapped back to a priority through
                        // Priorities.fromValue.
                        db.d = Priorities.fromValue(cursor.getInt(2))
                        val string = cursor.getString(3)
                        // Extras are stored as Base64 text; a NULL column stays null, and
                        // malformed text makes Base64.decode throw IllegalArgumentException.
                        db.c = if (string == null) {
                            null
                        } else {
                            Base64.decode(string, Base64.DEFAULT)
                        }
                        // One record per row; a query with no rows yields an empty list.
                        arrayList.add(db.l())
                    }
                }
            } finally {
                cursor.close()
            }
        }
        // True when the cursor holds at least one row, e.g. count 3 gives true and count 0 gives
        // false.
        17 -> (value as Cursor).count > 0
        22 -> {
            val event = value as EventRecord
            val encoder = Encoders.encoder
            val stream = ByteArrayOutputStream()
            // An IOException is swallowed, so the result holds only the bytes written before the
            // failure, possibly none.
            try {
                encoder.o(event, stream)
            } catch (e: IOException) {
            }
            stream.toByteArray()
        }
        else -> SourceHolder(value as SourceInfo)
    }

    /**
     * In every mode a false argument does nothing; there is no disabling path.
     */
    override fun setEnabled(enable: Boolean) {
        when (mode) {
            5 -> {
                if (enable) {
                    // Holding CrashHandler.lock makes the check-and-install atomic, so two
                    // concurrent calls cannot both replace the default handler.
                    synchronized(CrashHandler.lock) {
                        if (SdkFlags.isEnabled()) {
                            Analyzer.enable()
                        }
                        // A second enable keeps the installed handler and only logs a warning.
                        if (CrashHandler.installed != null) {
                            Log.w("o5.a", "Already enabled!")
                        } else {
                            // The current default handler is read before replacement and passed
                            // into the new CrashHandler.
                            val handler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.installed = CrashHandler(handler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.installed)
                        }
                    }
                    // This block runs outside the lock and depends only on the CrashShield feature
                    // flag.
                    if (FeatureFlags.isEnabled(Feature.CrashShield)) {
                        ShieldState.enabled = true
                        if (SdkFlags.isEnabled() && !Utils.isRestricted()) {
                            val reportDir = ReportFiles.getReportDir()
                            // A missing report directory, or listFiles returning null, gives an
                            // empty array, so no requests are built.
                            val files: Array<File> = if (reportDir == null) {
                                arrayOf()
                            } else {
                                reportDir.listFiles(ReportFileFilter(3)) ?: arrayOf()
                            }
                            val requests = ArrayList<Request>()
                            for (file in files) {
                                val data = Instruments.load(file)
                                // Files whose data is not valid are skipped, and a JSONException
                                // drops just that file.
                                if (data.isValid()) {
                                    val json = JSONObject()
                                    try {
                                        json.put("crash_shield", data.toString())
                                        // Each valid file becomes its own POST to
                                        // "<appId>/instruments", carrying that file's data in its
                                        // callback.
                                        requests.add(
                                            Request.newPost(
                                                null,
                                                String.format("%s/instruments", Sdk.appId()),
                                                json,
                                                RequestCallback(1, data),
                                            )
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // No batch is created or run when no file produced a request.
                            if (requests.isNotEmpty()) {
                                val batch = RequestBatch(requests)
                                Utils.validate(batch)
                                BatchTask(batch).executeOnExecutor(Sdk.executor())
                            }
                        }
                        // Set whenever CrashShield is enabled, even when the SDK is disabled or
                        // restricted and no upload happened.
                        CrashGuard.enabled = true
                    }
                    FeatureFlags.isEnabled(Feature.ThreadCheck)
                }
            }
            6 -> {
                if (enable) {
                    if (SdkFlags.isEnabled() && !Utils.isRestricted()) {
                        val reportDir = ReportFiles.getReportDir()
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            // As in mode 5, this branch substitutes an empty array when
                            // listFiles returns null.
                            reportDir.listFiles(ReportFileFilter(4)) ?: arrayOf()
                        }
                        // Reports are built from every file the filter accepts; only those with a
                        // non-null message and timestamp survive.
                        val reports = ArrayList<ErrorReport>()
                        for (file in files) {
                            val report = ErrorReport()
                            val name = file.name
                            report.filename = name
                            val json = ReportFiles.readReport(name)
                            if (json != null) {
                                report.timestamp = json.optLong("timestamp", 0L)
                                // Passing null as the fallback means a missing error_message key
                                // leaves message null, which excludes the file below.
                                report.message = json.optString("error_message", null)
                            }
                            if (report.message != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting happens before the cap, so which reports are sent depends on
                        // SortComparator(27).
                        Lists.sort(reports, SortComparator(27))
                        val array = JSONArray()
                        var i = 0
                        // At most 1000 reports are sent: with 1500 valid ones, indexes 0 to 999 go
                        // out, while the callback still receives the full list.
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        // Called even when no report qualified, in which case an empty array is
                        // sent.
                        ReportFiles.sendReports("error_reports", array, RequestCallback(2, reports))
                    }
                }
            }
            else -> {
                if (enable) {
                    // The class lock plus getAndSet(true) lets only the first call proceed; later
                    // calls return early.
                    synchronized(ThreadMonitor::class.java) {
                        // The whole start is skipped while CrashGuard reports ThreadMonitor as
                        // crashing.
                        if (!CrashGuard.isCrashing(ThreadMonitor::class.java)) {
                            try {
                                // The flag is set before any work, so if a later step throws,
                                // later calls still return here and nothing retries.
                                if (ThreadMonitor.started.getAndSet(true)) {
                                    return
                                }
                                // The monitor is started only when the SDK is enabled, but
                                // scheduling below happens either way.
                                if (SdkFlags.isEnabled()) {
                                    ThreadMonitor.start()
                                }
                                if (!CrashGuard.isCrashing(MonitorScheduler::class.java)) {
                                    try {
                                        // The task runs at once, then 500 ms after each run
                                        // finishes, because fixed delay counts from completion.
                                        MonitorScheduler.executor.scheduleWithFixedDelay(
                                            MonitorScheduler.task, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        // Failures go to CrashGuard instead of propagating to the
                                        // caller.
                                        CrashGuard.handle(MonitorScheduler::class.java, e)
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handle(ThreadMonitor::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 8 builds a ColorSpec; every other mode builds a TrackFormat.
     */
    override fun fromBundle(bundle: Bundle): BundleValue {
        when (mode) {
            // Absent integer keys become -1 and an absent HDR array becomes null.
            8 -> return ColorSpec(
                bundle.getInt(ColorSpec.KEY_COLOR_SPACE, -1),
                bundle.getInt(ColorSpec.KEY_COLOR_RANGE, -1),
                bundle.getInt(ColorSpec.KEY_COLOR_TRANSFER, -1),
                bundle.getByteArray(ColorSpec.KEY_HDR_STATIC_INFO),
            )
        }
        // Each scalar field falls back to the matching DEFAULT value when its key is missing.
        val defaults = TrackFormat.DEFAULT
        val m8 = FormatBuilder()
        // The class loader is set before any getParcelable call so the parcelable classes can be
        // unmarshalled.
        bundle.classLoader = MediaUtil::class.java.classLoader
        m8.id = bundle.getString(TrackFormat.KEY_ID) ?: defaults.id
        m8.label = bundle.getString(TrackFormat.KEY_LABEL) ?: defaults.label
        m8.language = bundle.getString(TrackFormat.KEY_LANGUAGE) ?: defaults.language
        m8.selectionFlags = bundle.getInt(TrackFormat.KEY_SELECTION_FLAGS, defaults.selectionFlags)
        m8.roleFlags = bundle.getInt(TrackFormat.KEY_ROLE_FLAGS, defaults.roleFlags)
        m8.averageBitrate = bundle.getInt(TrackFormat.KEY_AVERAGE_BITRATE, defaults.averageBitrate)
        m8.peakBitrate = bundle.getInt(TrackFormat.KEY_PEAK_BITRATE, defaults.peakBitrate)
        m8.codecs = bundle.getString(TrackFormat.KEY_CODECS) ?: defaults.codecs
        m8.metadata = bundle.getParcelable<TrackMetadata>(TrackFormat.KEY_METADATA) ?: defaults.metadata
        m8.containerMimeType = bundle.getString(TrackFormat.KEY_CONTAINER_MIME_TYPE) ?: defaults.containerMimeType
        m8.sampleMimeType = bundle.getString(TrackFormat.KEY_SAMPLE_MIME_TYPE) ?: defaults.sampleMimeType
        m8.maxInputSize = bundle.getInt(TrackFormat.KEY_MAX_INPUT_SIZE, defaults.maxInputSize)

        // Initialization data entries are stored under keys indexed in base 36.
        val initializationData = ArrayList<ByteArray>()
        // Index 10 maps to suffix "_a", 35 to "_z" and 36 to "_10"; the loop stops at the first
        // missing index, so entries after a gap are dropped.
        var i = 0
        while (true) {
            val extra = bundle.getByteArray(TrackFormat.KEY_INITIALIZATION_DATA + "_" + Integer.toString(i, 36))
                ?: break
            initializationData.add(extra)
            i += 1
        }
        m8.initializationData = initializationData
        // drmInitData and projectionData have no default fallback and stay null when absent.
        m8.drmInitData = bundle.getParcelable<DrmData>(TrackFormat.KEY_DRM_INIT_DATA)
        m8.subsampleOffsetUs = bundle.getLong(TrackFormat.KEY_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs)
        m8.width = bundle.getInt(TrackFormat.KEY_WIDTH, defaults.width)
        m8.height = bundle.getInt(TrackFormat.KEY_HEIGHT, defaults.height)
        m8.frameRate = bundle.getFloat(TrackFormat.KEY_FRAME_RATE, defaults.frameRate)
        m8.rotationDegrees = bundle.getInt(TrackFormat.KEY_ROTATION_DEGREES, defaults.rotationDegrees)
        m8.pixelWidthHeightRatio =
            bundle.getFloat(TrackFormat.KEY_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio)
        m8.projectionData = bundle.getByteArray(TrackFormat.KEY_PROJECTION_DATA)
        m8.stereoMode = bundle.getInt(TrackFormat.KEY_STEREO_MODE, defaults.stereoMode)
        // The nested color bundle is decoded through ColorSpec.CREATOR; without it colorInfo is
        // left as the builder has it.
        val colorBundle = bundle.getBundle(TrackFormat.KEY_COLOR_INFO)
        if (colorBundle != null) {
            m8.colorInfo = ColorSpec.CREATOR.fromBundle(colorBundle) as ColorSpec
        }
        m8.channelCount = bundle.getInt(TrackFormat.KEY_CHANNEL_COUNT, defaults.channelCount)
        m8.sampleRate = bundle.getInt(TrackFormat.KEY_SAMPLE_RATE, defaults.sampleRate)
        m8.pcmEncoding = bundle.getInt(TrackFormat.KEY_PCM_ENCODING, defaults.pcmEncoding)
        m8.encoderDelay = bundle.getInt(TrackFormat.KEY_ENCODER_DELAY, defaults.encoderDelay)
        m8.encoderPadding = bundle.getInt(TrackFormat.KEY_ENCODER_PADDING, defaults.encoderPadding)
        m8.accessibilityChannel = bundle.getInt(TrackFormat.KEY_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel)
        m8.tileCountHorizontal = bundle.getInt(TrackFormat.KEY_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal)
        m8.tileCountVertical = bundle.getInt(TrackFormat.KEY_TILE_COUNT_VERTICAL, defaults.tileCountVertical)
        m8.cryptoType = bundle.getInt(TrackFormat.KEY_CRYPTO_TYPE, defaults.cryptoType)
        return TrackFormat(m8)
    }

    /**
     * Wraps flags in a ReadOnlyExoPlayer and forwards them to the listener's onEvents; flow must
     * be a PlayerListener.
     */
    override fun addListener(flow: Any, flags: EventFlags) {
        val playerBuilder = (flow as PlayerListener)
        playerBuilder.onEvents(ReadOnlyExoPlayer(flags))
    }

    /**
     * Returns false in every mode.
     */
    override fun isRestricted(): Boolean {
        return false
    }

    override fun onMarkerClick(marker: Marker) {
        // Marker clicks need no handling here.
    }

    @Throws(IOException::class)
    override fun getTaskResult(task: TaskState): Any {
        // Modes 18 and 19 return constants without reading the task at all.
        when (mode) {
            18 -> return 403
            19 -> return -1
        }
        // The task is read under its own lock; an incomplete task fails checkState, then
        // cancellation, IOException and other failures are checked in that order.
        val result = synchronized(task.lock) {
            Checks.checkState("Task is not yet complete", task.complete)
            if (task.canceled) {
                throw CancellationException("Task is already canceled.")
            }
            if (IOException::class.java.isInstance(task.failure)) {
                // An IOException failure is rethrown unchanged, while any other failure is wrapped
                // in RuntimeExecutionException.
                throw IOException::class.java.cast(task.failure)
            }
            val failure = task.failure
            if (failure != null) {
                throw RuntimeExecutionException(failure)
            }
            task.result
        }
        // A null result is reported as SERVICE_NOT_AVAILABLE.
        val bundle = result as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // registration_id wins, then unregistered; only when both are missing is the error key
        // examined.
        var string: String? = bundle.getString("registration_id")
        if (string == null) {
            string = bundle.getString("unregistered")
            if (string == null) {
                val error = bundle.getString("error")
                // "RST" maps to INSTANCE_ID_RESET and any other error text becomes the exception
                // message.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // With no usable key the bundle is logged with a fresh Throwable for a stack trace
                // before failing.
                Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    /**
     * Mode 25 reports a release timeout as a playback error, mode 27 signals cleared, and all
     * other modes signal changed.
     */
    override fun invoke(flow: Any) {
        val playertracer = flow as PlayerListener
        when (mode) {
            25 -> {
                val cause = ExoTimeoutException("Player release timed out.")
                val error = ExoPlaybackException(2, cause, 1003)
                playertracer.onPlayerError(error)
            }
            27 -> playertracer.onCleared()
            else -> playertracer.onChanged()
        }
    }

    /**
     * Mode 3 delegates to FirebaseInstallationsRegistrar; the rest build a VersionPublisher from
     * every registered VersionEntry and the shared registry.
     */
    override fun getComponents(container: Container): Any = when (mode) {
        3 -> FirebaseInstallationsRegistrar.a(container)
        else -> {
            val entries = container.setOf(Key.of(VersionEntry::class.java))
            // The registry is checked again inside the class lock, so concurrent first calls
            // create and store only one instance.
            val registry = VersionRegistry.instance ?: synchronized(VersionRegistry::class.java) {
                VersionRegistry.instance ?: VersionRegistry(0).also { VersionRegistry.instance = it }
            }
            VersionPublisher(entries, registry)
        }
    }

    /**
     * All modes read the same inset mask and return insets unchanged; only mode 1 sets top padding
     * to 0.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsState): InsetsState = when (mode) {
        1 -> {
            val f = insets.impl.getInsets(647)
            view.setPadding(f.left, 0, f.right, f.bottom)
            insets
        }
        11 -> {
            val f = insets.impl.getInsets(647)
            view.setPadding(f.left, f.top, f.right, f.bottom)
            insets
        }
        12 -> {
            val f = insets.impl.getInsets(647)
            view.setPadding(f.left, f.top, f.right, f.bottom)
            insets
        }
        else -> {
            val f = insets.impl.getInsets(647)
            view.setPadding(f.left, f.top, f.right, f.bottom)
            insets
        }
    }
}
