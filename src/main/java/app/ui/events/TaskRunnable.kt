/*
 * Runs one deferred action, chosen by kind, against target with value as its argument: a side
 * sheet call, a font failure report, camera session cleanup, viewer page selection, or handling of
 * an audio focus change. Any kind outside 0 to 5 takes the last branch, which casts target to
 * FocusChangeHandler and reads value as an AudioManager focus change code.
 */
package app.ui.events

import android.media.AudioManager
import android.view.View
import androidx.camera.camera2.internal.C0_2
import androidx.camera.core.impl.l_2
import app.viewer.PagerHolder
import app.viewer.PurchasesViewerFragment
import app.viewer.pagingView
import com.google.android.material.sidesheet.SideSheetBehavior
import androidx.core.content.res.ResourcesCompat.FontCallback as FontRetrievalCallback
import playback.FocusChangeHandler
import playback.LogUtil

// Runs the action selected by kind against target, passing value along.
class TaskRunnable(val value: Int, val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val sideSheetBehavior = target as SideSheetBehavior<View>
                val touchingView = sideSheetBehavior.p.get()
                // Skips the call when the reference yields no view.
                if (touchingView != null)
                    sideSheetBehavior.z(touchingView, value, false)
            }
            1 -> (target as FontRetrievalCallback).onFontRetrievalFailed(value)
            2 -> (target as l_2).a(value)
            3 -> {
                val deferrableSurfaces = target as LinkedHashSet<C0_2>
                for (session in deferrableSurfaces) {
                    // 5 is the camera service error code
                    if (value == 5) {
                        // The m() and q checks and the loop over q all run while holding
                        // session.p's lock, so they do not interleave with other code
                        // synchronizing on it.
                        synchronized(session.p) {
                            if (session.m() && session.q != null) {
                                session.l("Close DeferrableSurfaces for CameraDevice error.")
                                val deferrableSurface = session.q
                                for (surface in deferrableSurface!!)
                                    surface.a()
                            }
                        }
                    }
                }
            }
            4 -> {
                val viewer = target as PurchasesViewerFragment
                viewer.pagingSelector!!.select(value)
                viewer.binding!!.pagingView.setCurrentItem(value)
                // Unlike kind 5, this jump passes no smooth-scroll flag; startPosition is cleared
                // once the page is set.
                viewer.startPosition = null
            }
            5 -> {
                val holder = target as PagerHolder
                val pagingView = holder.binding!!.pagingView
                // The programmatic page change scrolls smoothly to the page.
                pagingView.setCurrentItem(value, true)
            }

            else -> {
                val focusChangeHandler = target as FocusChangeHandler

                val controller = focusChangeHandler.focusController
                when (value) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        controller.setFocusState(1)
                        // Without a delegate only the focus state changes.
                        controller.delegate?.let { delegate ->
                            delegate.playbackController.updatePlayWhenReady(1, 1, delegate.playbackController.shouldPlayWhenReady())
                        }
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        controller.delegate?.let { delegate ->
                            val isPlaying = delegate.playbackController.shouldPlayWhenReady()
                            // -1 is passed first whether or not playback was on, e.g. playing
                            // gives (-1, 2, true) and stopped gives (-1, 1, false); focus is then
                            // abandoned.
                            delegate.playbackController.updatePlayWhenReady(-1, if (!isPlaying) 1 else 2, isPlaying)
                        }
                        controller.abandonFocus()
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        controller.delegate?.let { delegate ->
                            val isPlaying = delegate.playbackController.shouldPlayWhenReady()
                            // Uses the same second argument as full loss but 0 first, and records
                            // focus state 2 instead of abandoning focus.
                            delegate.playbackController.updatePlayWhenReady(0, if (isPlaying) 2 else 1, isPlaying)
                        }
                        controller.setFocusState(2)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        // Ducking only records the state; the playback controller is not called.
                        controller.setFocusState(3)
                    }
                    else -> LogUtil.warnWithValue(value, "Unknown focus change type: ", "AudioFocusManager")
                }
            }
        }
    }
}
