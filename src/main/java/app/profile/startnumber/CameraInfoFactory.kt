/*
 * Bundles a dozen unrelated callbacks into one class. The constructor's type code decides what the
 * single wrapped object is and which branch a shared method takes. Each method casts wrapped to
 * the type it expects, so creating an instance with a type and wrapped object that don't match
 * ends in a ClassCastException at the first call. The callbacks cover camera image forwarding, a
 * gzip JSON upload, SQLite event cleanup, window-inset margins, pull-to-refresh, future completers
 * and a display refresh-rate timer. None of the methods share state with each other, so they can
 * be called in any order.
 */
package app.profile.startnumber

import android.location.Location
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.Q_2
import androidx.compose.material3.U_2
import androidx.lifecycle.s0_2
import backend.BackendResponse
import builders.MetricsBuilder
import camerafutures.AsyncTransform
import cct.CctBackend
import cctapi.LogRequestBatch
import cctapi.LogResponseBody
import clientmetrics.ClientMetrics
import collections.CollectionOps
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.common.reflect.d_2
import com.google.common.util.concurrent.f_2
import com.google.firebase.encoders.EncodingException
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import coroutines.AsyncResult
import coroutines.JobHandle
import coroutines.Builders
import errorreport.ErrorReport
import eventstore.EventStore
import featurecheck.FeatureCallback
import followerslist.RefreshFollowersJob
import functions.Mapping
import futures.FutureCompleter
import futures.FutureResolver
import handlers.CompletionHandler
import imagewriter.ImageForwarder
import instrument.InstrumentFiles
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jsonencoder.EncoderConfig
import jsonencoder.JsonObjectWriter
import lambdas.ObserverFunction
import lambdas.ResultFunction
import maincallbacks.ResultHandler
import mappers.ValueMapper
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import outputs.MappedValue
import previewview.TextureViewSurface
import processing.FutureHolder
import processing.QueryCallback
import processing.SurfaceOutputEntry
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import snapshots.SnapshotRegistry
import synchronization.GuardedBlock
import tasks.CompleteListener
import tasks.SuccessListener
import tasks.TaskResult
import video.FrameReleaseTimer
import videolog.VideoLog
import viewcompat.InsetsListener
import viewcompat.InsetsState

// Shared implementation of several small callbacks; [type] selects which callback [wrapped] belongs to.
class CameraInfoFactory(val type: Int, val wrapped: Any?) : InsetsListener, FeatureCallback, FutureResolver,
    SwipeRefreshLayout.OnRefreshListener, P_2, AsyncTransform, Mapping, SuccessListener, CompleteListener, GuardedBlock {

    /**
     * Passes the argument to the wrapped ValueMapper and casts its result to MappedValue.
     */
    override fun map(o: Any?): MappedValue {
        return (wrapped as ValueMapper).invoke(o) as MappedValue
    }

    /**
     * Posts a gzip-compressed JSON batch and turns every outcome into a BackendResponse.
     * Connection and encoding failures become 500 and 400 here instead of being thrown. A redirect
     * carries its target URL, a 200 carries the wait time from the body, and any other status is
     * passed through with no URL and zero wait.
     */
    @Throws(IOException::class)
    fun upload(request: com.google.android.gms.measurement.internal.T_2): BackendResponse
    {
        // The request fields b, c and d are read by position as URL, body and optional API key, so
        // the caller must fill them in that order.
        val backend = wrapped as CctBackend
        val url = request.b as URL
        val body = request.c as LogRequestBatch
        val apiKey = request.d as String?
        val tag = d_2.a0("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        // openConnection does not connect yet; the connection is made when the output stream is
        // first requested inside the try.
        val httpURLConnection = url.openConnection() as HttpURLConnection
        httpURLConnection.connectTimeout = 30000
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend instance.
        httpURLConnection.readTimeout = backend.readTimeout
        httpURLConnection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 comes back as a status code and is
        // handled further down.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key; a null key sends
        // nothing.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Closing the gzip stream through use writes the gzip trailer before the connection's
        // output stream closes; the body is incomplete without it.
        try {
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val config = backend.encoder.config as EncoderConfig
                    val objectWriter =
                        JsonObjectWriter(BufferedWriter(OutputStreamWriter(gzipStream)), config.objectEncoders,
                            config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
                    objectWriter.add(body)
                    objectWriter.finish()
                    objectWriter.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are both IOExceptions, so they must be
            // caught before the general IOException below or they would be reported as 400.
            d_2.V("CctTransportBackend", "Couldn't open connection, returning with 500",
                e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            d_2.V("CctTransportBackend", "Couldn't open connection, returning with 500",
                e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            // A failure while encoding the batch to JSON is reported as a client error, 400.
            d_2.V("CctTransportBackend", "Couldn't encode request, returning with 400",
                e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            // Any other I/O failure during connect or write also maps to 400.
            d_2.V("CctTransportBackend", "Couldn't encode request, returning with 400",
                e)
            return BackendResponse(400, null, 0L)
        }
        // Reading responseCode blocks until the server replies.
        val responseCode = httpURLConnection.responseCode
        val statusTag = d_2.a0("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        // The response headers are only logged at this point; Content-Encoding is read again when
        // the body is decoded.
        d_2.T("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        d_2.T("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        // For a redirect the Location header becomes the URL in the response, and the body is not
        // read. For example, a 307 returns BackendResponse(307, Location, 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = httpURLConnection.getHeaderField("Location")
            return BackendResponse(responseCode, URL(headerField), 0L)
        }
        // Every other non-200 status returns with no URL and a zero wait, and the body is left
        // unread.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }
        return httpURLConnection.inputStream.use { inputStream ->
            val responseStream = if ("gzip" == httpURLConnection.getHeaderField(
                    "Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            // The body is gunzipped only when the server declared gzip; otherwise the raw stream
            // is parsed as JSON.
            responseStream.use { stream ->
                val response = LogResponseBody.fromJson(BufferedReader(InputStreamReader(stream)))
                // The wait time comes from the parsed body, so a 200 reply may still tell the
                // caller to hold off before the next upload.
                BackendResponse(responseCode, null, response.waitMillis)
            }
        }
    }

    /**
     * Passes the argument to the wrapped U_2 and casts its result to f_2.
     */
    override fun apply(o: Any?): f_2 {
        return (wrapped as U_2).invoke(o) as f_2
    }

    /**
     * The wrapped value is the report text. Nothing happens when enabled is false.
     */
    override fun onCompleted(enabled: Boolean) {
        val message = wrapped as String
        if (enabled)
        {
            try
            {
                val report = ErrorReport(message)
                // A report is written only when both its message and its timestamp parsed to
                // non-null values.
                if (report.message != null && report.timestamp != null) {
                    InstrumentFiles.writeFile(report.fileName, report.toString())
                }
            }
            catch (e: Exception)
            {
                // writing the report is best effort; failures are ignored
            }
        }
    }

    /**
     * Type 11 hands the image source to a J_2 reader. Every other type forwards the image to an
     * ImageWriter through the wrapped ImageForwarder.
     */
    override fun c(q: Q_2) {
        when(type)
        {
            11 -> {
                val reader = wrapped as androidx.camera.core.J_2
                // The counter is incremented while holding the reader's lock a, and k is called
                // only after that lock is released.
                synchronized(reader.a) {
                    reader.c++
                }
                reader.k(q)
            }
            else -> {
                val forwarder = wrapped as ImageForwarder
                // The whole forward runs under the forwarder's lock, so it is ordered against any
                // other code that takes the same lock and checks or sets closed.
                synchronized(forwarder.lock) {
                    // Once the forwarder is closed, incoming images are dropped.
                    if (forwarder.closed) {
                        return
                    }
                    // The method returns quietly when there is no image proxy or the proxy has no
                    // underlying image.
                    val imageProxy = q.i()
                    if (imageProxy == null) {
                        return
                    }
                    val image = imageProxy.a0()
                    if (image == null) {
                        return
                    }
                    // With the override on, a stored timestamp of -1 leaves the image's own
                    // timestamp in place; any other value replaces it.
                    if (forwarder.overrideTimestamp) {
                        val timestamp = forwarder.timestamp
                        if (timestamp == -1L) {
                        } else {
                            image.timestamp = timestamp
                        }
                    }
                    forwarder.imageWriter.queueInputImage(image)
                }
            }
        }
    }

    /**
     * Removes the wrapped observer from the shared SnapshotRegistry list.
     */
    fun removeObserver() {
        val observer = wrapped as ObserverFunction
        synchronized(SnapshotRegistry.lock) {
            // The list is replaced rather than edited, and the read, removal and assignment all
            // happen under SnapshotRegistry.lock, so two concurrent removals cannot lose each
            // other's update.
            SnapshotRegistry.observers = CollectionOps.minus(SnapshotRegistry.observers as Iterable<Any?>, observer)
        }
    }

    /**
     * Both branches pass the task result unchanged to the wrapped handler.
     */
    override fun onSuccess(result: Any?) {
        val handler = wrapped as ResultHandler

        when(type) {
            18 -> {
                handler.invoke(result)
            }
            else -> {
                handler.invoke(result)
            }
        }
    }

    /**
     * Derives the frame period from the display's refresh rate and sets the offset to 80% of that
     * period. With no display, both fields get the same fixed negative value.
     */
    fun updateRefreshRate(display: Display?) {
        val timer = wrapped as FrameReleaseTimer
        if (display != null) {
            // Worked example: at 60 Hz, 1e9 / 60 = 16666666.67, which truncates to 16666666 ns.
            timer.frameDurationNs = (1000000000.0 / display.refreshRate.toDouble()).toLong()
            // The multiplication comes before the division to keep precision in Long arithmetic:
            // 16666666 * 80 / 100 = 13333332 ns.
            timer.frameOffsetNs = timer.frameDurationNs * 80L / 100L
            return
        }
        VideoLog.warn(
            "VideoFrameReleaseHelper",
            "Unable to query display refresh rate"
        )
        timer.frameDurationNs = -9223372036854775807L
        timer.frameOffsetNs = timer.frameDurationNs
    }

    /**
     * Type 28 reads the dropped-event counts into client metrics. Every other type deletes events
     * older than the configured maximum age and returns how many rows were removed. Each branch
     * runs in its own transaction.
     */
    override fun execute(): Any? {
        when(type)
        {
            28 -> {
                val store = wrapped as EventStore
                // The builder starts with an empty entry list and null header and footer; the
                // query callback fills it from the cursor rows.
                val builder = MetricsBuilder(29, false)
                builder.header = null
                builder.entries = ArrayList()
                builder.footer = null
                builder.name = ""

                val hashMap = HashMap<Any?, Any?>()
                val db = store.getDb()
                db.beginTransaction()
                try {
                    // QueryCallback receives the store, the map and the builder, and the value it
                    // produces through tryWithCursor is returned as ClientMetrics.
                    val metrics = EventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ), QueryCallback(store, hashMap, builder, 9)
                    ) as ClientMetrics
                    // If the query or callback throws, this is skipped and endTransaction in the
                    // finally block rolls the transaction back.
                    db.setTransactionSuccessful()
                    return metrics
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val store = wrapped as EventStore
                // Worked example: if the clock reads 10000 and the maximum age is 3000, the cutoff
                // is 7000, and every event with timestamp_ms below 7000 is counted and then
                // deleted.
                val cutoff = store.clock.getTime() - store.config.maxEventAgeMs
                val db = store.getDb()
                db.beginTransaction()
                try {
                    val args = arrayOf<String>(cutoff.toString())
                    // Old events are counted per transport_name before deletion, and each count is
                    // recorded as dropped with reason MESSAGE_TOO_OLD.
                    db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                        .use({ cursor ->
                            while (cursor.moveToNext()) {
                                val count = cursor.getInt(0)
                                val transportName: String = cursor.getString(1)
                                store.recordDroppedEvents(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                            }
                        })
                    // The delete uses the same cutoff argument inside the same transaction, so it
                    // removes the same rows that were just counted.
                    val delete: Int = db.delete(
                        "events",
                        "timestamp_ms < ?",
                        args
                    )
                    db.setTransactionSuccessful()
                    // The return value is the number of deleted rows, 0 when nothing was old
                    // enough.
                    return delete
                } finally {
                    db.endTransaction()
                }
            }
        }
    }

    /**
     * Type 10 re-submits the current search text. Every other type reloads the followers list.
     */
    override fun onRefresh() {
        when(type) {
            10 -> {
                val fragment = wrapped as SearchEventsFragment
                val viewModel = fragment.viewModel
                val query = fragment.binding.searchInput.text.toString()
                // The text currently in the search field is pushed into the view model's query,
                // even if it is unchanged, so the search runs again.
                viewModel.searchQuery.update(query)
            }
            else -> {
                val fragment = wrapped as FollowersFragment
                val viewModel = fragment.viewModel
                // Launches RefreshFollowersJob through Builders.launch, using the scope that
                // s0_2.l returns for the view model.
                Builders.launch(s0_2.l(viewModel), null, null, RefreshFollowersJob(viewModel, null), 3)
            }
        }
    }

    /**
     * Passes the task's location result to the wrapped callback.
     */
    override fun onComplete(task: TaskResult) {
        val callback = wrapped as ResultFunction
        // A null location means the callback is simply never called.
        val location = task.getResult() as Location?
        if (location != null) {
            callback.invoke(location)
        }
    }

    /**
     * Each type belongs to one fragment. Every branch copies the insets for mask 519 into a bar's
     * margins and then returns the insets unchanged, so child views still receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsState): InsetsState {
        when(type) {
            0 -> {
                val fragment = wrapped as ProfileSetupStartNumberFragment
                val insetValues = insets.impl.getInsets(519)
                val topBar = fragment.binding.topBar
                val params = topBar.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = insetValues.left
                params.rightMargin = insetValues.right
                params.topMargin = insetValues.top
                // Assigning the params back makes the view request a new layout; changing the
                // margins alone would not.
                topBar.layoutParams = params
                return insets
            }
            // This branch shifts the whole content view instead of a top bar, using the same left,
            // right and top margins.
            9 -> {
                val fragment = wrapped as RankingFilterFragment
                val insetValues = insets.impl.getInsets(519)
                val content = fragment.binding.content
                val params = content.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = insetValues.left
                params.rightMargin = insetValues.right
                params.topMargin = insetValues.top
                content.layoutParams = params
                return insets
            }
            // Here the insets are added to a fixed small spacing instead of replacing the margin.
            // For example, an 8 px spacing and a 48 px bottom inset give the bottom bar a 56 px
            // margin.
            17 -> {
                val fragment = wrapped as ImageOverlayFragment
                val insetValues = insets.impl.getInsets(519)

                val bottomBar = fragment.binding.bottomBar
                val params = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin =
                    fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small) + insetValues.bottom
                bottomBar.layoutParams = params
                val topBar = fragment.binding.topBar
                val topParams = topBar.layoutParams as ViewGroup.MarginLayoutParams
                // The top bar gets the same spacing plus the top inset. Its left and right margins
                // are not touched.
                topParams.topMargin =
                    fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small) + insetValues.top
                topBar.layoutParams = topParams
                return insets
            }
            22 -> {
                val fragment = wrapped as SettingsEditProfileDateOfBirthFragment
                val insetValues = insets.impl.getInsets(519)
                val topBar = fragment.binding.topBar
                val params = topBar.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = insetValues.left
                params.rightMargin = insetValues.right
                params.topMargin = insetValues.top
                topBar.layoutParams = params
                return insets
            }
            24 -> {
                val fragment = wrapped as SettingsEditProfileEmailFragment
                val insetValues = insets.impl.getInsets(519)
                val topBar = fragment.binding.topBar
                val params = topBar.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = insetValues.left
                params.rightMargin = insetValues.right
                params.topMargin = insetValues.top
                topBar.layoutParams = params
                return insets
            }
            25 -> {
                val fragment = wrapped as SettingsEditProfileNameFragment
                val insetValues = insets.impl.getInsets(519)
                val topBar = fragment.binding.topBar
                val params = topBar.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = insetValues.left
                params.rightMargin = insetValues.right
                params.topMargin = insetValues.top
                topBar.layoutParams = params
                return insets
            }
            else -> {
                val fragment = wrapped as SettingsEditProfilePasswordFragment
                val insetValues = insets.impl.getInsets(519)
                val topBar = fragment.binding.topBar
                val params = topBar.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = insetValues.left
                params.rightMargin = insetValues.right
                params.topMargin = insetValues.top
                topBar.layoutParams = params
                return insets
            }
        }
    }

    /**
     * Hands the completer to the wrapped object and returns a descriptive string that identifies
     * that future.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when(type)
        {
            2 -> {
                val deferred: JobHandle = wrapped as AsyncResult
                // For type 2 the completer is not stored; a handler given the completer and the
                // deferred runs when the deferred completes.
                deferred.invokeOnCompletion(CompletionHandler(17, completer, deferred))
                return "Deferred.asListenableFuture"
            }
            3 -> {
                val holder = wrapped as FutureHolder
                // Types 3, 4 and the default store the completer on the wrapped object, so
                // whatever later completes that object must read it from there.
                holder.completer = completer
                return "SettableFuture hashCode: " + holder.hashCode()
            }
            4 -> {
                val surfaceOutput = wrapped as SurfaceOutputEntry
                surfaceOutput.closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                val surface = wrapped as TextureViewSurface
                // An atomic set is used here, so the completer can be published safely to the
                // thread that waits for the next frame.
                surface.nextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

}
