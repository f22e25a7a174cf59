/*
 * Fetches the stored profile and calls onNoProfile when the profile or its pincode is null,
 * otherwise onProfile.
 */
package app.profile.startnumber

import app.timeline.ActionCallback

class CheckProfileCoroutine(
  private val viewModel: ProfileSetupViewModel,
  private val onNoProfile: ActionCallback,
  private val onProfile: ActionCallback
)
{
	suspend fun run()
	{
		val profile = viewModel.profileRepository.getProfile()
		if (profile?.pincode == null) onNoProfile.invoke()
		else onProfile.invoke()
	}
}
