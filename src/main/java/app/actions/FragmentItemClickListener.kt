package app.actions

import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment

/**
 * Click listener for the rows the timeline's observers bind (app.timeline.FragmentObserver); [kind]
 * picks the action and the types [fragment] and [item] are cast to:
 * 1 the event profile's action card of a participant with a race (opens the participant, as the
 * profile's own participant click does), 2 a social link of the contact sheet (opens its URL),
 * 3 the contact sheet's website button (opens the website).
 */
class FragmentItemClickListener(
    private val kind: Int,
    private val fragment: Any,
    private val item: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> android.support.v4.media.session.b_2.o((fragment as EventProfileFragment).viewModel.participantEvents)
            2 -> g_2.N(fragment as ContactBottomSheetFragment, (item as SocialLink).url)
            else -> g_2.N(fragment as ContactBottomSheetFragment, (item as ContactInfo).website)
        }
    }
}
