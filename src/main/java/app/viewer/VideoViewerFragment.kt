/*
 * Plays one video full screen with ExoPlayer, from a URL passed in the arguments. The player
 * exists only between onResume and onPause: onResume builds it, prepares it and resumes from
 * savedPosition, while onPause records the position and releases it. savedPosition is also written
 * to the saved state and read back in onViewCreated, which runs before onResume, so playback
 * continues after the fragment is recreated. While the video is visible, the chat id from the
 * arguments is registered with ActiveChatTracker, and it is cleared on pause.
 */
package app.viewer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import app.chat.ActiveChatTracker
import app.chat.ui.PlayerListener
import app.closefragment.BaseCloseFragment
import app.databinding.LoaderItemBinding
import app.logging.AppLogger
import app.ui.ViewLookup
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class VideoViewerFragment : BaseCloseFragment() {

    /**
     * Null whenever the fragment is not resumed. onResume checks this so it does not build a
     * second player.
     */
    private var player: ExoPlayer? = null
    private var binding: LoaderItemBinding? = null
    private val playerListener = PlayerListener(this)
    /**
     * Playback position in milliseconds. 0 means start from the beginning.
     */
    private var savedPosition = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_video_viewer, container, false)
        val layout = view as FrameLayout
        val playerView = ViewLookup.findChildView(R.id.videoViewerExoPlayer, view) as PlayerView?
        if (playerView == null) {
            val resourceName = view.resources.getResourceName(R.id.videoViewerExoPlayer)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The binding's contentView is this PlayerView, which onResume attaches the player to.
        binding = LoaderItemBinding(12, layout, playerView)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held. onResume reads it with !!, relying on a view
        // existing while the fragment is resumed.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration that onResume made while this video was visible.
        ActiveChatTracker.clear(context)
        player?.let {
            // The position is read before release, because a released player can no longer report
            // it. For example, pausing at 42000 ms stores 42000, and the next onResume seeks
            // there.
            this.savedPosition = it.currentPosition
            player?.stop()
            player?.release()
            // Setting it to null lets the next onResume build a fresh player.
            player = null
        }
    }

    override fun onResume() {
        super.onResume()
        val key = arguments?.getString("ARGS_KEY_URL")
        // getLong yields 0 when the key is absent, so in that case no chat is registered.
        val chatId = arguments?.getLong("ARGS_KEY_CHAT_ID")
        if (chatId != null && chatId > 0L) {
            ActiveChatTracker.set(context, chatId, null)
        }
        if (player == null && key != null) {
            val trackSelector = DefaultTrackSelector(requireContext())
            val loadControl = DefaultLoadControl()
            player = ExoPlayer.Builder(requireContext())
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build()
            (binding!!.contentView as PlayerView).player = player
            val uri = Uri.parse(key)
            // ProgressiveMediaSource reads a single media file, and DefaultDataSource accepts
            // either a network URI or a local one.
            val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(requireContext()), DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(uri))
            player?.addListener(playerListener)
            player?.setMediaSource(mediaSource)
            player?.prepare()
            // Playback starts on its own as soon as enough data is buffered.
            player?.playWhenReady = true
            val savePos = savedPosition
            if (savePos > 0L) {
                player?.seekTo(savePos)
            }
        } else if (key == null) {
            // A missing URL is turned into a PlaybackException with code 2005. Since that is
            // neither 2001 nor 2002, the error is logged and the generic playback failure message
            // is shown before the activity closes.
            val exception = PlaybackException("Null url provided", null, 2005)
            val activity = activity
            // When detached there is no activity to show a toast on or to finish, so a missing URL
            // is silently ignored.
            if (activity != null) {
                val messageResId: Int
                val errorCode = exception.errorCode
                if (errorCode != 2001 && errorCode != 2002) {
                    AppLogger.error("Unrecoverable error while playing the video - error:" + exception.getErrorCodeName())
                    messageResId = R.string.failure_video_playback
                } else {
                    messageResId = R.string.failure_offline
                }
                Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the position last captured in onPause. onViewCreated reads it back under the same
        // key.
        outState.putLong("position", savedPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // The default of 0 starts playback from the beginning when nothing was saved.
            savedPosition = it.getLong("position", 0L)
        }
    }
}
