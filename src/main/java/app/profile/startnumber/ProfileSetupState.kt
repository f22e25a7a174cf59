package app.profile.startnumber

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.functions.ActionPresenter
import androidx.core.os.bundleOf
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.global.Feature

/**
 * The profile setup's pager: its steps for [profile], each a page factory that is told whether its
 * page ends the setup (the "extra_is_last_page" flag the pages read). The role step comes first;
 * a participant then links a start number and, where live tracking is on, gets the live tracking
 * and GPS steps; privacy, the photo and the notifications follow for everyone.
 */
class ProfileSetupState(
    private val fragment: Fragment,
    profile: Profile,
) : FragmentStateAdapter(fragment) {

    val steps: List<(Boolean) -> Fragment> = buildList {
        add(page { ProfileSetupRoleFragment() })
        if (profile.eventSettings?.role == ProfileRole.PARTICIPANT) {
            add(page { ProfileSetupStartNumberFragment() })
            if (Feature.LIVE_TRACKING.isEnabled()) {
                // The live tracking and GPS pages, in that order.
                val trackingPages = ArrayList<Any?>()
                ActionPresenter(23, trackingPages).invoke()
                @Suppress("UNCHECKED_CAST")
                trackingPages.forEach { add(it as (Boolean) -> Fragment) }
            }
        }
        add(page { ProfileSetupPrivacyFragment() })
        add(page { ProfileSetupImageFragment() })
        add(page { ProfileSetupNotificationsFragment() })
    }

    /** The steps under the name the setup's page callbacks read them by. */
    val pages: List<(Boolean) -> Fragment> get() = steps

    private val created = HashMap<Int, Fragment>()

    /** The page made for [position], once the pager has made it. */
    fun fragmentAt(position: Int): Fragment? = created[position]

    override fun getItemCount(): Int = steps.size

    override fun createFragment(position: Int): Fragment =
        steps[position](position == steps.lastIndex).also { created[position] = it }

    /** A page of the setup: the page [create] makes, told whether it is the last. */
    private fun page(create: () -> Fragment): (Boolean) -> Fragment = { isLastPage ->
        create().apply { arguments = bundleOf("extra_is_last_page" to isLastPage) }
    }
}
