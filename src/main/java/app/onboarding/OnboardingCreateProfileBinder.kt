/*
 * Wraps the generated binding's bind call as a (View) -> binding function value for code that
 * expects one.
 */
package app.onboarding

import android.view.View
import nu.veldezo.event_core.databinding.FragmentOnboardingCreateProfileBinding

object OnboardingCreateProfileBinder : (View) -> FragmentOnboardingCreateProfileBinding {
    override fun invoke(p0: View): FragmentOnboardingCreateProfileBinding {
        return FragmentOnboardingCreateProfileBinding.bind(p0)
    }
}
