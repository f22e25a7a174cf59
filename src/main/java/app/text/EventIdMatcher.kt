package app.text

import androidx.lifecycle.Observer
import app.home.LayoutManagerViewHolder
import feature.timeline.header.TimelineHeaderAdapter
import nu.veldezo.event_core.data.model.TimelineHeaderComponent

/**
 * One callback type serving several lists and observers; [kind] chooses the branch and [target]
 * is what that branch works on.
 *  - 9: a shortcut of the timeline's horizontal info list was tapped; the value (the shortcut) goes
 *    to the row holder's callback.
 *  - 30: a button of the timeline header was tapped; the value is its adapter position, and the
 *    header adapter's listener gets the button there.
 *  - 20: the profile QR sheet's rendered QR code (null when it could not be rendered) goes into
 *    its image, and its loader hides.
 *  - 31: a row of a list was tapped; [target] is the row's click function, called with the row's
 *    adapter position.
 * Other kinds do nothing.
 */
class EventIdMatcher(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Unit, Observer<Any?> {

    override fun invoke(value: Any?) {
        when (kind) {
            9 -> (target as LayoutManagerViewHolder).binding.invoke(value)

            20 -> {
                val binding = (target as nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment).binding
                binding.qrCode.setImageBitmap(value as android.graphics.Bitmap?)
                binding.loader.visibility = android.view.View.GONE
            }

            31 -> (target as (Int) -> Unit).invoke(value as Int)

            30 -> {
                val adapter = target as TimelineHeaderAdapter
                adapter.listener(adapter.currentList[value as Int] as TimelineHeaderComponent.Button)
            }
        }
    }

    override fun onChanged(value: Any?) = invoke(value)

    companion object {
        /** The compare-to-category screen's ranking with its close action (see CompareRowsContent), with an explicit composer. */
        fun render(onClose: () -> Unit, rows: List<event.compare.ParticipantRow>, composer: androidx.compose.runtime.Composer, changed: Int) =
            nu.veldezo.event_core.feature.plus.compare.CompareRowsBridge.show(onClose, rows, composer)
    }
}
