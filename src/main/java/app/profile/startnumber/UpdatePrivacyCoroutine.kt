/*
 * Loads the profile, saves is_private as false, invokes onPrivate only on a non-null dataOrNull
 * result, then finishes setup either way.
 */
package app.profile.startnumber

import app.timeline.ActionCallback
import app.util.dataOrNull

class UpdatePrivacyCoroutine(
	private val viewModel: ProfileSetupViewModel,
	private val onPrivate: ActionCallback
)
{
	suspend fun run()
	{
		viewModel.loadProfile()

		dataOrNull( viewModel.profileRepository.saveSettings( mapOf( "is_private" to false ) ) )?.let {
			onPrivate.invoke()
		}

		viewModel.finishSetup()
	}
}
