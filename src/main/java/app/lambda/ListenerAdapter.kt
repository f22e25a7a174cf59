/*
 * ListenerAdapter is one object that implements many single-method callback interfaces, and each
 * override casts the stored target to the type it needs and forwards work to it. The index field
 * steers behaviour only in onApplyWindowInsets, where it picks which fragment's views receive the
 * window insets. Every other override depends only on the runtime type of target, so an adapter
 * built with a target of the wrong type throws ClassCastException on its first call. The only
 * state is the two constructor values, apart from setCompleteListener, which stores a completer on
 * a RequestRunner so it can finish the future later.
 */
package app.lambda

import activityresult.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.Q_2
import androidx.lifecycle.viewModelScope
import okio.Buffer
import callbacks.Callback
import capture.CaptureRequest
import capture.CaptureTask
import app.text4.DialogButtonHolder
import codec.CodecInfo
import codec.CodecUtil
import codec.Value
import com.google.android.gms.maps.model.Marker
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import longlist.ArrayUtils
import config.ConfigStore
import retrofit2.Converter
import app.coroutine.CoroutineLauncher
import db.DbStatementUtil
import app.accessibility.HashCombiner
import holders.Holder
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import maps.internal.proxy.OnCameraMoveStartedListener
import maps.internal.proxy.OnMarkerClickListener
import app.replay.MapLifecycleObserver
import app.replay.SwitchLambda
import media.TrackFormat
import navigation.NavigationHelper
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.sportid.register.RegisterActivity
import request.RequestRunner
import results.ResultListener
import seeking.Dispatcher
import seeking.FrameSource
import threads.DslHelper
import app.timeline.RunAfterPreferenceCheck
import transform.TransformResult
import transform.Transformer
import com.google.android.material.navigation.NavigationBarView
import androidx.core.view.WindowInsetsCompat

/**
 * index is read only by onApplyWindowInsets, where any value without its own branch falls through
 * to the ProfileSetupShareProfileFragment branch. target is the receiver that every override casts
 * and acts on.
 */
class ListenerAdapter(val index: Int, val target: Any) : ActivityResultCallback<ActivityResult>, Converter<Any?, Any?>, NavigationBarView.OnItemSelectedListener, ResultListener, Dispatcher, OnMarkerClickListener, Callback, OnCameraMoveStartedListener, com.google.common.base.n_2, futures.Listener, Holder, P_2, Value, androidx.core.view.OnApplyWindowInsetsListener {
    /**
     * The Boolean from NavigationHelper.navigate is returned as is, and it tells the navigation
     * bar whether the selection was handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean = NavigationHelper.navigate(item, target as ConfigStore)

    /**
     * Returns the input unchanged, typed as TransformResult?. A null input passes through, and a
     * non-null value of another type throws ClassCastException.
     */
    override fun apply_2(o: Any?): Any? {
        target as Transformer
        return o as TransformResult?
    }

    /**
     * Only RESULT_OK acts. The activity copies the "extra_email" string from the returned intent
     * into a fresh Intent, sets that as its own OK result and finishes. When result.data is null,
     * the extra is stored as null. Any other result code leaves the activity open.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity: Activity = target as RegisterActivity
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("extra_email", result.data?.getStringExtra("extra_email"))
            })
            activity.finish()
        }
    }

    /**
     * A non-null image from the reader goes straight to holder.handleImage. Both a null image and
     * an IllegalStateException from the reader fail the pending capture with an
     * ImageCaptureException. Only the second case passes the caught exception as the cause.
     */
    override fun c(reader: Q_2) {
        val holder = target as DialogButtonHolder
        try {
            val image = reader.c()
            if (image != null) {
                holder.handleImage(image)
            } else {
                // The request id is captured first and compared below with a fresh read of
                // holder.request. The failure is applied only if the same request is still
                // pending, so a request that has been replaced or cleared in the meantime is left
                // untouched.
                val requestId = (holder.request as CaptureRequest?)?.id
                if (requestId != null) {
                    val error = ImageCaptureException("Failed to acquire latest image", null)
                    DslHelper.ensureThread()
                    val current = holder.request as CaptureRequest?
                    if (current != null && current.id == requestId) {
                        val state = current.state
                        val queue = state.queue
                        DslHelper.ensureThread()
                        // Once the state is closed, the failure is dropped entirely: nothing is
                        // reported or retried, and no CaptureTask is run.
                        if (!state.closed) {
                            DslHelper.ensureThread()
                            // Use up one remaining retry if there is any; otherwise report the failure
                            var retry = false
                            // Worked example: with count 2, count becomes 1 and retry is true, so
                            // no CaptureTask runs and retryHandler.retry follows. With count 0,
                            // count stays 0, a CaptureTask carrying the error and 0 is executed on
                            // the queue's executor, and no retry happens.
                            val count = queue.count
                            if (count > 0) {
                                queue.count = count - 1
                                retry = true
                            }
                            if (!retry) {
                                DslHelper.ensureThread()
                                queue.executor.execute(CaptureTask(queue, error, 0))
                            }
                            // On both branches the state is reset and the error reported before
                            // retryHandler.retry is called, so a retry always starts after the
                            // failed attempt has been cleared and recorded.
                            state.reset()
                            state.errors.report(error)
                            if (retry) state.retryHandler.retry(queue)
                        }
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // This catch block repeats the null-image path step for step, differing only in the
            // exception's cause. Any change to the retry or reporting rules must be made in both
            // places.
            val requestId = (holder.request as CaptureRequest?)?.id
            if (requestId != null) {
                val error = ImageCaptureException("Failed to acquire latest image", e)
                DslHelper.ensureThread()
                val current = holder.request as CaptureRequest?
                if (current != null && current.id == requestId) {
                    val state = current.state
                    val queue = state.queue
                    DslHelper.ensureThread()
                    if (!state.closed) {
                        DslHelper.ensureThread()
                        var retry = false
                        val count = queue.count
                        if (count > 0) {
                            queue.count = count - 1
                            retry = true
                        }
                        if (!retry) {
                            DslHelper.ensureThread()
                            queue.executor.execute(CaptureTask(queue, error, 0))
                        }
                        state.reset()
                        state.errors.report(error)
                        if (retry) state.retryHandler.retry(queue)
                    }
                }
            }
        }
    }

    /**
     * Returns 1 only when the codec's mime type equals either the format's own mime type or
     * CodecUtil.alternativeMimeType(format), and codec.supports(format, false) also holds.
     * Otherwise it returns 0. For example, a codec whose mime type matches neither returns 0
     * without supports ever being called.
     */
    override fun matches(o: Any?): Int {
        val format = target as TrackFormat
        val codec = o as CodecInfo
        val mimeType = codec.mimeType
        if (mimeType != format.mimeType && mimeType != CodecUtil.alternativeMimeType(format)) {
            return 0
        }
        if (codec.supports(format, false)) {
            return 1
        }
        return 0
    }

    /**
     * Hands the changed value to the SwitchLambda target without inspecting it.
     */
    override fun onChanged(o: Any?) {
        (target as SwitchLambda).invoke(o)
    }

    // The callback form (ResultListener/Callback) of onChanged
    override fun invoke(p1: Any?) = onChanged(p1)

    /**
     * Only reason 1 clears the replay selection, by passing null to viewModel.select. Every other
     * reason leaves the current selection as it is.
     */
    override fun onCameraMoveStarted(reason: Int) {
        val fragment = target as RaceReplayFullScreenFragment
        if (reason == 1) {
            fragment.viewModel.select(null)
        }
    }

    /**
     * Converts microseconds to a frame index by multiplying before dividing, then truncating and
     * clamping to 0..frameCount-1. For example, timeUs 2_500_000 with timeScale 30 gives 75, which
     * becomes 49 when frameCount is 50. timeUs 1_999_999 with timeScale 1 gives 1.
     */
    override fun toFrameIndex(timeUs: Long): Long {
        val source = target as FrameSource
        return ArrayUtils.clamp(timeUs * source.timeScale / 1000000L, 0L, source.frameCount - 1L)
    }

    /**
     * Forwards the clicked marker to the onMarkerClick function held by the MapLifecycleObserver
     * target.
     */
    override fun onMarkerClick(marker: Marker) {
        (target as MapLifecycleObserver).onMarkerClick.invoke(marker)
    }

    /**
     * The RunAfterPreferenceCheck work is started in the view model's viewModelScope, so it is
     * cancelled when that ViewModel is cleared rather than when the fragment's view goes away.
     */
    override fun launchCollection() {
        val viewModel = (target as TimelineFragment).viewModel
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, RunAfterPreferenceCheck(viewModel), 3)
    }

    /**
     * Empty bodies and bodies that are only "{}" once whitespace is trimmed become null without
     * reaching the delegate. For example, "  {} " returns null. Any other text is re-encoded into
     * a new body with the same content type and passed to the delegate converter.
     */
    override fun convert(o: Any?): Any? {
        val delegate = target as Converter<Any?, Any?>
        val payload = o as ResponseBody
        // OkHttp's string() reads the whole body and closes it, which is why a new ResponseBody
        // has to be built before the delegate can read the content.
        val text = payload.string()
        if (text.length == 0) {
            return null
        }
        if (text.trim() == "{}") {
            return null
        }
        // When a content type is present but declares no charset, "; charset=utf-8" is appended to
        // it and UTF-8 is used. A declared charset is kept and used for encoding. A null content
        // type stays null, and UTF-8 is used.
        var contentType = payload.contentType()
        var charset = Charsets.UTF_8
        if (contentType != null) {
            val declared = contentType.charset(null)
            if (declared == null) {
                contentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
            } else {
                charset = declared
            }
        }
        // The whole string is written into the buffer: through writeUtf8 for UTF-8, otherwise as
        // bytes encoded in the declared charset, so the delegate reads the text in the charset its
        // content type names.
        val buffer = Buffer()
        val length = text.length
        if (length < 0) {
            throw IllegalArgumentException(HashCombiner.concat("endIndex < beginIndex: ", length, 0, " < ").toString())
        } else if (length <= text.length) {
            if (charset == Charsets.UTF_8) {
                buffer.writeUtf8(text, 0, length)
            } else {
                val substring = text.substring(0, length)
                val writeBytes = substring.toByteArray(charset)
                buffer.write(writeBytes, 0, writeBytes.size)
            }
        } else {
            throw IllegalArgumentException(DbStatementUtil.builder(length, "endIndex > string.length: ", " > ").append(text.length).toString())
        }
        // The new body's length is buffer.size, counted in bytes rather than characters. For
        // example, the single character "é" in UTF-8 gives a length of 2.
        return delegate.convert(buffer.asResponseBody(contentType, buffer.size))
    }

    /**
     * Every branch returns the same insets object without consuming it, so child views still
     * receive the insets. Most branches copy the bars selected by mask 519 into the container's
     * margins. The RaceReplayFragment and TimetableFragment branches differ, as noted below.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (index) {
            2 -> {
                val fragment = target as CompareFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                // Margins are assigned, not added to, so repeated inset dispatches do not pile up.
                // For example, bars of left 0, top 63 and right 0 give margins of 0, 63 and 0
                // every time. Reassigning layoutParams afterwards is what makes the view pick up
                // the new margins.
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                container.layoutParams = layoutParams
                insets
            }
            5 -> {
                val fragment = target as RaceReplayFragment
                // This branch alone uses mask 647 and pads the incoming view itself instead of
                // setting container margins. The bottom padding is the bar plus spacing_general,
                // so a 48px bar with 16px spacing gives 64px.
                val bars = insets.getInsets(647)
                view.setPadding(bars.left, bars.top, bars.right, fragment.resources.getDimensionPixelSize(R.dimen.spacing_general) + bars.bottom)
                insets
            }
            7 -> {
                val fragment = target as TimetableFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                // Only the top margin changes here, set to spacing_general_small plus the top bar.
                // The left and right margins stay as laid out.
                layoutParams.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small) + bars.top
                container.layoutParams = layoutParams
                insets
            }
            18 -> {
                val fragment = target as AnonymousProfileFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                container.layoutParams = layoutParams
                insets
            }
            19 -> {
                val fragment = target as EventProfileFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                container.layoutParams = layoutParams
                insets
            }
            20 -> {
                val fragment = target as CountryListFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                container.layoutParams = layoutParams
                insets
            }
            21 -> {
                val fragment = target as ProfileQrBottomSheetFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                // The QR sheet's container also takes a bottom margin, and its header separately
                // takes the left, right and top bars.
                layoutParams.bottomMargin = bars.bottom
                container.layoutParams = layoutParams
                val header = fragment.binding.header
                val layoutParams2 = header.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams2.leftMargin = bars.left
                layoutParams2.rightMargin = bars.right
                layoutParams2.topMargin = bars.top
                header.layoutParams = layoutParams2
                insets
            }
            23 -> {
                val fragment = target as EmailValidationFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                container.layoutParams = layoutParams
                insets
            }
            24 -> {
                val fragment = target as ProfileSetupFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                container.layoutParams = layoutParams
                insets
            }
            25 -> {
                val fragment = target as ProfileSetupLiveTrackingFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                container.layoutParams = layoutParams
                insets
            }
            26 -> {
                val fragment = target as ProfileSetupNotificationsFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                // Like the ProfileSetupRoleFragment and fallback branches, this one also sets
                // bottomMargin. The other container branches leave the bottom margin untouched.
                layoutParams.bottomMargin = bars.bottom
                container.layoutParams = layoutParams
                insets
            }
            27 -> {
                val fragment = target as ProfileSetupPrivacyFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                container.layoutParams = layoutParams
                insets
            }
            28 -> {
                val fragment = target as ProfileSetupRoleFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                layoutParams.bottomMargin = bars.bottom
                container.layoutParams = layoutParams
                insets
            }
            else -> {
                // Any index without its own branch, such as 0 or 29, lands here. It throws
                // ClassCastException unless target is a ProfileSetupShareProfileFragment.
                val fragment = target as ProfileSetupShareProfileFragment
                val bars = insets.getInsets(519)
                val container = fragment.binding.container
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = bars.left
                layoutParams.rightMargin = bars.right
                layoutParams.topMargin = bars.top
                layoutParams.bottomMargin = bars.bottom
                container.layoutParams = layoutParams
                insets
            }
        }
    }

    /**
     * The completer is stored on the runner so the runner can complete the future later. The
     * returned string is only a label built from the runner's toString.
     */
    override fun setCompleteListener(listener: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): String {
        val runner = target as RequestRunner
        runner.listener = listener
        return "RequestCompleteListener[" + runner + "]"
    }
}
