/*
 * Stand-ins for the media player's audio-focus pieces (the player library is not served) as
 * app/ui/events/TaskRunnable.kt drives them: FocusChangeHandler = the platform focus listener of a
 * FocusController (setFocusState, abandonFocus, delegate = the player it steers); a delegate's
 * playbackController takes updatePlayWhenReady(playerCommand, reason, playWhenReady);
 * LogUtil.warnWithValue logs an unexpected value.
 */
package playback

import android.util.Log

class FocusChangeHandler(@JvmField val focusController: FocusController)

open class FocusController {
    @JvmField var focusState: Int = 0
    @JvmField var delegate: FocusDelegate? = null

    fun setFocusState(state: Int) {
        focusState = state
    }

    open fun abandonFocus() {
        focusState = 0
    }
}

open class FocusDelegate(@JvmField val playbackController: PlaybackControl)

interface PlaybackControl {
    fun shouldPlayWhenReady(): Boolean
    fun updatePlayWhenReady(playerCommand: Int, reason: Int, playWhenReady: Boolean)
}

object LogUtil {
    @JvmStatic
    fun warnWithValue(value: Int, message: String, tag: String) {
        Log.w(tag, message + value)
    }
}
