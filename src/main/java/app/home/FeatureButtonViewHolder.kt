/*
 * Sets up a RecyclerView row over PlaybackControlsBinding once, in init. The holder and listener
 * go to b_2.b0. The seekbar button, a LIVE_TRACKING feature array and a lambda go to c_2.i. The
 * slow button's progress ring takes the secondary color. clear() empties the play/pause image so a
 * recycled row does not show the previous picture.
 */
package app.home

import android.support.v4.media.session.b_2
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.camera.core.c_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaybackControlsBinding
import app.display.ColorFactory
import app.timeline.TimelineCallback
import app.ui.content2.ContainerViewHolder
import coil.dispose
import com.github.lzyzsd.circleprogress.DonutProgress
import nu.veldezo.event_core.global.Feature

class FeatureButtonViewHolder(
    val binding: PlaybackControlsBinding,
    listener: TimelineCallback,
    callback: TimelineCallback,
) : RecyclerView.ViewHolder(binding.root), ContainerViewHolder {

    init {
        b_2.b0(this, listener)

        c_2.i(
            binding.seekbar as AppCompatButton,
            arrayOf(Feature.LIVE_TRACKING),
            true,
        ) {
            // bindingAdapterPosition is read each time the lambda runs, not at construction, so it
            // reports the row's current adapter position.
            callback(bindingAdapterPosition)
        }

        with(binding.slowButton as DonutProgress) {
            finishedStrokeColor = ColorFactory.secondaryColor()
        }
    }

    override fun clear() {
        with(binding.playPauseButton as ImageView) {
            dispose()
            setImageDrawable(null)
        }
    }
}
