/*
 * Handles one-argument updates for a ProfileFragment, with kind choosing how arg is cast and used.
 * Kind 0 shows or hides the loading overlay, and kind 1 forwards an onboarding part to the startup
 * view model. Kind 2 offers the newsletter at most once per event and waits for the profile if it
 * has not loaded yet. Any other kind swaps the child profile screen to match whether a profile
 * exists and whether the app is in event mode.
 */
package app.profile2

import android.view.View
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.prefs.AppPreferences
import app.theme.ThemeColors
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment

class ProfileUpdateHandler(
    val fragment: ProfileFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val shouldShow = arg as Boolean
                // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
                fragment.binding.loadingOverlay.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
            1 -> {
                val onboardingPart = arg as OnboardingPart
                fragment.startupViewModel.value.onboardingPart.k(onboardingPart)
            }
            2 -> {
                arg as Boolean
                val profile = fragment.viewModel.profile.value
                // Right after a sign-in the profile is saved but not yet observed: the check runs
                // again once it arrives.
                if (profile == null) {
                    fragment.viewModel.profile.observe(fragment.viewLifecycleOwner, object : androidx.lifecycle.Observer<Profile?> {
                        override fun onChanged(value: Profile?) {
                            // The observer removes itself on the first non-null profile and then
                            // runs this kind 2 branch again, which now finds the profile.
                            if (value != null) fragment.viewModel.profile.removeObserver(this).also { invoke(true) }
                        }
                    })
                    return
                }

                // A mutable copy of the stored ids; for example, stored "12" plus event "34" is
                // saved as "12;34".
                val asked = AppPreferences.newsletterAsked.toMutableList()
                // Ask about the newsletter only once per event
                if (!AppPreferences.newsletterAsked.contains(ThemeColors.eventId()) && profile != null) {
                    val settings = profile.eventSettings
                    // When event settings are missing or the newsletter is hidden, the event id is
                    // not recorded, so the check runs again next time.
                    if (settings != null && !settings.hideNewsletter) {
                        asked.add(ThemeColors.eventId())
                        val prefs = AppPreferences.defaultPreferences
                        val editor = prefs.edit()
                        android.support.v4.media.session.b_2.W(
                            editor,
                            "newsletter_asked" to asked.joinToString(";")
                        )
                        // apply writes to disk in the background, but the preference is updated in
                        // memory at once.
                        editor.apply()
                        com.bumptech.glide.c_2.w(
                            fragment.indicatorBinding,
                            ProfileToNewsletterAction()
                        )
                    }
                }
            }
            else -> {
                // A null profile gives the anonymous screen, event mode gives the event screen,
                // and anything else gives the global screen.
                val profile = arg as Profile?
                val fragment2: Fragment = when {
                    profile == null -> AnonymousProfileFragment()
                    ThemeColors.isEvent() -> EventProfileFragment()
                    else -> GlobalProfileFragment()
                }
                fragment.childFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.animator.nav_default_enter_anim,
                        R.animator.nav_default_exit_anim,
                        R.animator.nav_default_pop_enter_anim,
                        R.animator.nav_default_pop_exit_anim
                    )
                    // replace removes whatever sits in fragmentContainer. commit is queued, and it
                    // throws if it runs after the fragment's state has been saved.
                    replace(R.id.fragmentContainer, fragment2, null)
                    commit()
                }
            }
        }
    }
}
