/*
 * Runs one of twenty-nine numbered jobs, or a fallback job, from a single Runnable. run switches
 * on a and casts b and c to the types the chosen branch needs, so a mismatched pair fails with
 * ClassCastException at the cast. The branches are unrelated and share no state inside this class;
 * some also touch static state such as DeferrableSurface's counters and AudioOutput's release
 * executor. Branches that produce a result hand it onward to a future, a result sink, an intent or
 * a listener rather than returning it. Whoever creates an instance must pair the code in a with
 * arguments of the matching types, and the job runs on whatever thread executes the runnable.
 */
package androidx.camera.core

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.media.AudioTrack
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.ProgressBar

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.e0_2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.ResultMetadataType
import com.journeyapps.barcodescanner.CaptureActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.view.LoadingButton

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.util.Arrays
import java.util.Date
import java.util.concurrent.Callable

import analytics.AnalyticsEventAction
import audio.AudioOutput
import builders.UseCaseConfigBuilder
import camera.CameraProviderHandle
import capture.ViewBindings
import compat.CompatActivity
import compat.CompatDelegate
import decoder.DecoderCounters
import app.dispatch5.DispatchingAdapter
import app.callbacks2.CallbackDispatcher
import java.util.concurrent.Future
import callbacks.LifecycleEventHandler
import listeners.StateListener
import logging.AppLogger
import mediautil.Assertions
import mediautil.StateSource
import messaging.BlockingTask
import messaging.IntentHandler
import model.SelectableParticipant
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import player.MediaSourceHolderSnapshot
import player.PlaybackController
import player.PlaybackInfoUpdate
import player.PlaylistTimeline
import player.VideoSizeChangedEvent
import preview.TextureSurfaceHolder
import selfie.CameraController
import source.SourcePeriodId
import spherical.SphericalSurfaceView
import app.dispatch.ReleasableCallback
import tasks.ResultSink
import tracking.EventTracker
import video.VideoEventDispatcher
import video.VideoSize
import app.dispatch6.ActionHolder
import work.SerialExecutor

/**
 * Runnable whose work is selected by [a]; [b] and [c] are the arguments of that work.
 */
class I_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    /**
     * No state is kept between calls. Exceptions that a branch does not catch itself propagate to
     * whichever thread or executor called run.
     */
    override fun run() {
        // Values 0 to 28 are matched exactly, and every other value of a, including negatives,
        // falls to the else branch.
        when (a) {
            0 -> {
                val surface = b as J_2
                val consumer = c as androidx.camera.core.impl.P_2
                consumer.c(surface)
            }
            1 -> {
                (b as M_2).a(c as Z_2)
            }
            2 -> {
                val surface = b as DeferrableSurface
                val stackTrace = c as String
                // The wait on surface.e and the call that follows share one try, so a failure in
                // either is handled the same way.
                try {
                    surface.e.get()
                    // The first argument comes from decrementAndGet, so DeferrableSurface.n is
                    // lowered by one on each pass that reaches this call.
                    surface.e(
                        DeferrableSurface.n.decrementAndGet(),
                        DeferrableSurface.m.get(),
                        "Surface terminated"
                    )
                } catch (exception: Exception) {
                    // The stack trace passed in c is logged first, so the log shows where the
                    // termination task was created, even though the exception below is thrown on
                    // this thread.
                    c_2.r(
                        "DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace"
                    )
                    // The message reads the surface's c and b while holding surface.a, so both
                    // values come from one consistent moment. The IllegalArgumentException then
                    // leaves run with the original exception as its cause.
                    synchronized(surface.a) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface,
                            surface.c,
                            surface.b
                        )
                        throw IllegalArgumentException(message, exception)
                    }
                }
            }
            3 -> {
                val holder = b as ActionHolder
                val result = c as androidx.camera.core.impl.T_2
                (holder.first as androidx.lifecycle.Y_2<Any?>).j(result)
            }
            4 -> {
                val result = b as androidx.camera.core.impl.T_2
                val update = c as androidx.camera.core.impl.U_2
                // The update is forwarded only when the flag read from result.a is true. Otherwise
                // it is dropped with no other effect.
                if (result.a.get()) {
                    result.b.s(update.a)
                }
            }
            5 -> {
                val manager = b as androidx.compose.ui.contentcapture.d_2
                val responses = c as LongSparseArray<*>
                ViewBindings.handleTranslationResponses(manager, responses)
            }
            6 -> {
                val queue = b as androidx.lifecycle.n_2
                val task = c as Runnable
                // offer signals a refused task by returning false rather than throwing. That case
                // becomes an IllegalStateException so the task is never silently lost, and
                // queue.a() runs only after a successful enqueue.
                if (!queue.d.offer(task)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }
            7 -> {
                val formatter = b as com.google.android.material.datepicker.u
                val text = c as String
                val layout: TextInputLayout = formatter.a
                val dateFormat: DateFormat = formatter.c
                val context = layout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val useFormat = context.getString(R.string.mtrl_picker_invalid_format_use)
                // Spaces in the typed text become no-break spaces (U+00A0), so the quoted input is
                // not split across lines in the error. The example date below gets the same
                // treatment.
                val useMessage = String.format(useFormat, text.replace(' ', '\u00a0'))
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                // The example is the time read from y_2.d(), rendered with formatter.c, the same
                // DateFormat taken above.
                val timeInMillis = com.google.android.material.datepicker.y_2.d().timeInMillis
                val example = dateFormat.format(Date(timeInMillis)).replace(' ', '\u00a0')
                val exampleMessage = String.format(exampleFormat, example)
                // The error joins three lines: the invalid-format notice, the line quoting the
                // input, and the example line.
                val error = StringBuilder()
                error.append(invalidFormat)
                error.append("\n")
                error.append(useMessage)
                error.append("\n")
                error.append(exampleMessage)
                layout.error = error.toString()
                formatter.a()
            }
            8 -> {
                val factory = b as com.google.firebase.concurrent.a_2
                val task = c as Runnable
                // setThreadPriority and setThreadPolicy act on the current thread, so both are in
                // place before task.run and remain on the thread afterwards. A null policy leaves
                // the thread's existing StrictMode policy unchanged.
                android.os.Process.setThreadPriority(factory.c)
                val policy = factory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
            9 -> {
                val callable = b as Callable<*>
                val future = (c as DispatchingAdapter).target as com.google.firebase.concurrent.i_2
                try {
                    // Exceptions from call go to future.l instead of leaving run. Throwables that
                    // are not Exception are not caught and propagate.
                    future.k(callable.call())
                } catch (exception: Exception) {
                    future.l(exception)
                }
            }
            10 -> {
                val adapter = b as DispatchingAdapter
                val result = c as com.journeyapps.barcodescanner.b_2
                val manager = adapter.target as com.journeyapps.barcodescanner.i_2
                val activity: CaptureActivity = manager.a
                var imagePath: String? = null
                // The captured frame is saved to a file only when manager.d is true. Otherwise
                // imagePath stays null and no image extra is added.
                if (manager.d) {
                    val source = result.b
                    val rawImage = source.a
                    val rotation = source.c
                    val rect = Rect(0, 0, rawImage.width, rawImage.height)
                    val image = YuvImage(rawImage.data, source.b, rawImage.width, rawImage.height, null)
                    val stream = ByteArrayOutputStream()
                    // The YUV frame is compressed to JPEG at quality 90 so BitmapFactory can
                    // decode it. inSampleSize 2 halves each side, so a 1280x720 frame becomes a
                    // 640x360 bitmap.
                    image.compressToJpeg(rect, 90, stream)
                    val jpeg = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 2
                    var bitmap: Bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, options)
                    // A non-zero rotation redraws the bitmap through a rotation matrix. For
                    // example, 90 degrees turns a 640x360 bitmap into 360x640.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            false
                        )
                    }

                    try {
                        // The temporary file is created in the activity's cache directory. If
                        // creating or writing it throws IOException, a warning is logged and the
                        // intent is still sent, just without SCAN_RESULT_IMAGE_PATH.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val output = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        output.close()
                        imagePath = file.absolutePath
                    } catch (exception: IOException) {
                        Log.w("i", "Unable to create temporary file and store bitmap! " + exception)
                    }
                }

                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                intent.putExtra("SCAN_RESULT", result.a.text)
                val scanResult = result.a
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.barcodeFormat.toString())
                val rawBytes = scanResult.rawBytes
                // Raw bytes are added only when present and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }

                val metadata: Map<ResultMetadataType, Any?>? = scanResult.resultMetadata
                if (metadata != null) {
                    val extension = ResultMetadataType.UPC_EAN_EXTENSION
                    if (metadata.containsKey(extension)) {
                        // containsKey is checked first, so the !! can fail only when the key maps
                        // to null.
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[extension]!!.toString())
                    }

                    val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }

                    val errorCorrectionLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }

                    // Each byte segment gets its own extra with an index counting from 0. For
                    // example, two segments give SCAN_RESULT_BYTE_SEGMENTS_0 and
                    // SCAN_RESULT_BYTE_SEGMENTS_1.
                    val segments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (segments != null) {
                        var segmentIndex = 0
                        for (segment in segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$segmentIndex", segment)
                            segmentIndex++
                        }
                    }
                }

                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }

                // The result is set on the activity before manager.a() runs, so the intent is
                // already in place when that call executes.
                activity.setResult(Activity.RESULT_OK, intent)
                manager.a()
            }
            11 -> {
                val button = b as LoadingButton
                val context = c as Context
                val binding = button.binding
                (binding.button as MaterialButton).text = ""
                val progressBar = binding.progressBar as ProgressBar
                val drawable = progressBar.indeterminateDrawable
                com.bumptech.glide.d_2.c(
                    drawable,
                    context.getColor(android.R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                progressBar.visibility = View.VISIBLE
            }
            12 -> {
                val view = b as androidx.camera.view.d_2
                val request = c as Z_2
                view.a.l.a(request)
            }
            13 -> {
                val holder = b as TextureSurfaceHolder
                val request = c as Z_2
                val current = holder.surfaceRequest
                // The fields are cleared only when the stored request is this exact instance
                // (identity check), so a late callback for an older request cannot wipe a newer
                // one.
                if (current != null && current === request) {
                    holder.surfaceRequest = null
                    holder.surfaceReleaseFuture = null
                }

                val completer = holder.viewFinishedCompleter
                // The completer is completed at most once, because it is nulled right after. A
                // later run finds nothing to complete.
                if (completer != null) {
                    completer.complete()
                    holder.viewFinishedCompleter = null
                }
            }
            14 -> {
                val future = b as Future<*>
                val controller = c as CameraController
                // future.get() blocks this thread until the provider is available. An exception
                // from it is outside the try below and leaves run.
                val provider = future.get() as CameraProviderHandle
                controller.cameraProvider = provider
                // A 1024x1024 size is stored in the builder's options before the config is built,
                // and that config backs the preview.
                val builder = UseCaseConfigBuilder(5)
                val size = Size(1024, 1024)
                val options = builder.options
                options.o(androidx.camera.core.impl.O_2.g3, size)
                val config = e0_2(androidx.camera.core.impl.b0_2.b(options))
                androidx.camera.core.impl.O_2.u(config)
                val preview = N_2(config)
                preview.p = N_2.w
                preview.B(controller.previewView.surfaceProvider)
                try {
                    // unbindAll releases whatever was bound before, so binding preview and
                    // imageCapture again does not collide with earlier use cases.
                    provider.unbindAll()
                    val camera = provider.bindToLifecycle(
                        controller.lifecycleOwner,
                        controller.cameraSelector.value as CameraSelector,
                        preview,
                        controller.imageCapture
                    )
                    // The callback receives the camera before cameraBinding is stored. If binding
                    // throws, the failure is logged and both the callback and the assignment are
                    // skipped.
                    controller.callback.invoke(camera)
                    controller.cameraBinding = camera
                } catch (exception: Exception) {
                    AppLogger.instance.error(exception, "Use case binding failed")
                }
            }
            15 -> {
                val activity = b as CompatActivity
                val delegate = c as CompatDelegate
                // The work is not done here. It is handed to the activity's uiExecutor as a
                // LifecycleEventHandler with 2 as its first argument.
                activity.uiExecutor.execute(LifecycleEventHandler(2, delegate, activity))
            }
            16 -> {
                val buttonName = b as String?
                val buttonText = c as String
                // buttonName may be null, and an empty float array is passed as the last argument.
                EventTracker.trackButtonClick(buttonName, buttonText, FloatArray(0))
            }
            17 -> {
                // The snapshot is taken when run executes, not when this runnable was created.
                val source = b as StateSource
                (c as StateListener).onStateChanged(source.snapshot())
            }
            18 -> {
                val dispatcher = b as VideoEventDispatcher
                val videoSize = c as VideoSize
                val listener = dispatcher.listener
                val player = listener.player
                // videoSize is stored on the player before event 25 is sent, so listeners reading
                // player.videoSize during the event see the new value.
                player.videoSize = videoSize
                player.listeners.sendEvent(25, VideoSizeChangedEvent(videoSize))
            }
            19 -> {
                val dispatcher = b as VideoEventDispatcher
                val counters = c as DecoderCounters

                // Only the lock is taken before the counters are reported.
                synchronized(counters) { }

                val listener = dispatcher.listener
                val collector = listener.player.analyticsCollector
                // The event time is built for the period the collector's tracker is reading, and
                // the counters reach listeners inside a CallbackDispatcher.
                val eventTime = collector.generateEventTime(collector.periodTracker.readingPeriod as SourcePeriodId)
                collector.sendEvent(eventTime, 1020, CallbackDispatcher(eventTime, counters, 20))
            }
            20 -> {
                val view = b as SphericalSurfaceView
                val texture = c as SurfaceTexture
                val oldTexture = view.surfaceTexture
                val oldSurface = view.surface
                // The new Surface wraps the incoming texture. It is installed and handed to every
                // listener's player before the old texture and surface are released, so no player
                // is left pointing at a released surface.
                val surface = Surface(texture)
                view.surfaceTexture = texture
                view.surface = surface
                for (listener in view.videoSurfaceListeners) {
                    listener.player.setVideoOutput(surface)
                }

                // Either old value may be null on the first call, so each is released only when
                // present.
                if (oldTexture != null) {
                    oldTexture.release()
                }

                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            21 -> {
                val executor = b as SerialExecutor
                val task = c as Runnable
                // finally guarantees scheduleNext runs even when the task throws, so one failing
                // task does not stall the tasks queued behind it. The exception still propagates.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            22 -> {
                val service = b as JobInfoSchedulerService
                val parameters = c as JobParameters
                // Passing false tells JobScheduler not to reschedule this job.
                service.jobFinished(parameters, false)
            }
            23 -> {
                (b as IntentHandler).handle(c as Intent)
            }
            24 -> {
                val messaging = b as FirebaseMessaging
                val resultSink = c as ResultSink
                try {
                    // Either the value of messaging.a() or the exception it throws is delivered,
                    // so exactly one of setResult or setException is called.
                    resultSink.setResult(messaging.a())
                } catch (exception: Exception) {
                    resultSink.setException(exception)
                }
            }
            25 -> {
                val task = b as BlockingTask
                val resultSink = c as ResultSink
                try {
                    // Same pattern as the previous branch: task.execute() either fills the sink
                    // with its value or with the exception it threw.
                    resultSink.setResult(task.execute())
                } catch (exception: Exception) {
                    resultSink.setException(exception)
                }
            }
            26 -> {
                val player = b as PlaybackController
                val update = c as PlaybackInfoUpdate
                // Acks carried by this update are subtracted first. For example, 3 pending minus 2
                // acked leaves 1; in that case only the discontinuity and play-when-ready reasons
                // are recorded, and the playback info waits.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks

                // The discontinuity reason is stored as pending, so it survives updates that
                // arrive while acks are still outstanding.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }

                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }

                // The update is applied only once every ack is accounted for, leaving the count at
                // 0.
                if (pendingAcks == 0) {
                    val newTimeline = update.playbackInfo.timeline
                    // Going from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }

                    if (!newTimeline.isEmpty()) {
                        // The playlist timeline must hold one child timeline per media source
                        // holder snapshot, and checkState fails otherwise. Each snapshot then
                        // receives the child at the same index.
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        Assertions.checkState(timelines.size == player.mediaSourceHolderSnapshots.size)
                        for (index in timelines.indices) {
                            (player.mediaSourceHolderSnapshots[index] as MediaSourceHolderSnapshot).timeline = timelines[index]
                        }
                    }

                    // positionDiscontinuity starts true and the window start position starts at
                    // the fixed value -9223372036854775807. Both change only in the branches
                    // below.
                    var positionDiscontinuity = true
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity is dropped when the new info is in the same
                        // period and starts where the current position already is, since the
                        // position did not actually jump.
                        if (update.playbackInfo.periodId == player.playbackInfo.periodId &&
                            update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }

                        if (positionDiscontinuity) {
                            // For non-ad periods in a non-empty timeline, the start position is
                            // shifted into window time. For example, discontinuityStartPositionUs
                            // 5,000,000 plus positionInWindowUs 2,000,000 gives 7,000,000. Ads and
                            // empty timelines keep the raw start position.
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val playbackInfo = update.playbackInfo
                                val periodId = playbackInfo.periodId
                                val startPositionUs = playbackInfo.discontinuityStartPositionUs
                                val period = player.period
                                // getPeriodByUid fills player.period in place, which is why its
                                // positionInWindowUs is read afterwards.
                                newTimeline.getPeriodByUid(periodId.periodUid, period)
                                discontinuityWindowStartPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = update.playbackInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }

                    // The pending flag is cleared before updatePlaybackInfo, so that call starts
                    // with no discontinuity left pending.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        false,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityWindowStartPositionUs,
                        -1,
                        false
                    )
                }
            }
            27 -> {
                val dispatcher = b as VideoEventDispatcher

                // Only the lock is taken before the counters are reported.
                synchronized(c as DecoderCounters) { }

                val listener = dispatcher.listener
                val collector = listener.player.analyticsCollector
                // As in branch 19, the event time uses the tracker's reading period; here event
                // 1013 carries an AnalyticsEventAction built with 1.
                collector.sendEvent(
                    collector.generateEventTime(collector.periodTracker.readingPeriod as SourcePeriodId),
                    1013,
                    AnalyticsEventAction(1)
                )
            }
            28 -> {
                val audioTrack = b as AudioTrack
                val releaseCallback = c as ReleasableCallback
                // flush and release sit inside try, so the finally block runs even if either of
                // them throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // notifyReleased is called before the counter changes, whether or not the
                    // release succeeded.
                    releaseCallback.notifyReleased()
                    // The shared release executor is shut down once no release is pending.
                    synchronized(AudioOutput.releaseExecutorLock) {
                        // For example, with two releases pending, the first brings the count to 1
                        // and keeps the executor. The second brings it to 0, shuts the executor
                        // down and clears the field.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            else -> {
                // Any value of a not matched above ends here. b must be a non-null list, because
                // the !! below throws on null.
                val participants = b as List<SelectableParticipant>?
                val fragment = c as FindParticipantsFragment
                // Only the first selected participant counts. With none selected, selectedId is
                // null.
                val selected = participants!!.firstOrNull { it.selected }
                val selectedId: Long? = if (selected != null) selected.participant.id else null

                // Items that are not Participant yield a null id and never match. A null
                // selectedId makes every item fail, giving index -1 and therefore no scroll.
                val index = fragment.resultsAdapter.currentList.indexOfFirst {
                    val id = (it as? nu.veldezo.event_core.data.model.Participant)?.id
                    selectedId != null && id == selectedId
                }
                val position: Int? = if (index != -1) index else null

                // Scrolling needs both g_2.H(fragment) to be true and a matching position. A
                // missing layoutManager also skips the scroll, but visibility below is still set
                // whenever g_2.H(fragment) is true.
                if (androidx.camera.core.impl.utils.executor.g_2.H(fragment) && position != null) {
                    val layoutManager = fragment.binding.recyclerView.layoutManager
                    if (layoutManager != null) {
                        // The scroller, built from the fragment's context and 2, is aimed at the
                        // matched index and started by the layout manager. For example, a match at
                        // index 4 scrolls smoothly to item 4.
                        val scroller = com.google.android.material.datepicker.w_2(fragment.requireContext(), 2)
                        scroller.targetPosition = position
                        layoutManager.startSmoothScroll(scroller)
                    }
                }

                if (androidx.camera.core.impl.utils.executor.g_2.H(fragment)) {
                    fragment.binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }
}
