/*
 * Supplies the generated binding's static bind function, so a caller can turn a given view into a
 * FragmentOnboardingAnonymousNameBinding.
 */
package onboarding

import android.view.View
import nu.veldezo.event_core.databinding.FragmentOnboardingAnonymousNameBinding
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment

fun OnboardingAnonymousNameFragment.onboardingNameBindingFunction(): (View) -> FragmentOnboardingAnonymousNameBinding =
  FragmentOnboardingAnonymousNameBinding::bind
