/*
 * Returns a supplier chosen by position: 0 gives the fragment's arguments, failing if null; other
 * positions give the fragment itself.
 */
package onboarding

import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment

fun OnboardingAnonymousNameFragment.onboardingNameArgumentsProvider(position: Int): Function0<Any?> = when(position) {
  0 -> { { arguments ?: throw IllegalStateException("Fragment $this has null arguments") } }
  else -> { { this } }
}
