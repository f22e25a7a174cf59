package core

import android.content.Context
import android.view.View
import nu.veldezo.event_core.data.model.Participant
import theme.ThemeColors

/**
 * The app's event core as the selfie processing reaches it: the participant overlay view of the
 * event's selfie overlay type.
 */
class EventCore private constructor() {

    /** The overlay view showing [participant]'s result, as the event's overlay type draws it. */
    fun getOverlayView(context: Context, participant: Participant): View =
        ThemeColors.dynamicOverlayData().getOverlayView(context, participant)

    companion object {
        private val INSTANCE = EventCore()

        @JvmStatic
        fun instance(): EventCore = INSTANCE
    }
}
