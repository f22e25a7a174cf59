/*
 * Maps a position to a state handler for the name screen: 0 switches between loader and buttons, 1
 * enables the start button, and any other position sends the text to the form.
 */
package onboarding

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment

fun OnboardingAnonymousNameFragment.onboardingNameFunction(position: Int): (Any?) -> Unit = when(position) {
  0 -> { { state: Any? -> binding.run {
    // The cast is unchecked, so a state that is not a Boolean throws.
    val isLoading = state as Boolean
    loader.isVisible = isLoading
    // isInvisible keeps the buttons' layout space, so the screen does not shift.
    startButton.isInvisible = isLoading
    registerButton.isInvisible = isLoading
  } } }
  1 -> { { state: Any? -> binding.run {
    val isValid = state as Boolean
    startButton.isEnabled = isValid
  } } }
  else -> { { state: Any? ->
    val text = state as String
    viewModel.form.update(text, "name")
  } }
}
