package shareresult

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

/**
 * The pages of the share result screen: the selfie camera ([IDX_SELFIE]), the event's result card
 * ([IDX_EVENT_RESULT]) and the result card with the selfie ([IDX_SELFIE_RESULT]).
 */
class ShareResultPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** Whether the pager may go back from the selfie result to the selfie pages. */
    var allowSwipingBack: Boolean = true

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        IDX_SELFIE -> SelfieFragment()
        IDX_EVENT_RESULT -> ScreenSlideShareResultEventFragment()
        else -> ScreenSlideShareResultSelfieFragment()
    }

    companion object {
        const val IDX_SELFIE = 0
        const val IDX_EVENT_RESULT = 1
        const val IDX_SELFIE_RESULT = 2
    }
}
