package app.chat.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.logging.AppLogger
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The video viewer's player listener: a playback error shows the offline message for network
 * errors (2001/2002), otherwise logs and shows the playback-failure message, then closes the
 * activity, as the viewer does for a missing URL.
 */
class PlayerListener(private val fragment: Fragment) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        val activity = fragment.activity ?: return
        val messageResId: Int
        val errorCode = error.errorCode
        if (errorCode != 2001 && errorCode != 2002) {
            AppLogger.error("Unrecoverable error while playing the video - error:" + error.getErrorCodeName())
            messageResId = R.string.failure_video_playback
        } else {
            messageResId = R.string.failure_offline
        }
        Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
