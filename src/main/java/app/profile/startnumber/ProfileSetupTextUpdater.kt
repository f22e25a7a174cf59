package app.profile.startnumber

import app.theme.ThemeColors
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/**
 * Shows text resources on the views of [ProfileSetupImageFragment].
 */
class ProfileSetupTextUpdater(
    val fragment: ProfileSetupImageFragment,
    val type: Int,
) : Function1<Int?, Unit> {

    override fun invoke(resId: Int?) {
        // type 0: title, type 1: subtitle, type 2: photo button, other: secondary text
        when (type) {
            0 -> {
                // title, with the first name once an avatar is set
                val text = if (resId != null) {
                    // The first name is inserted only when avatarUri is neither null nor empty; a
                    // missing profile gives an empty name.
                    if (!fragment.viewModel.avatarUri.value.isNullOrEmpty()) {
                        val profile = fragment.viewModel.profile.value
                        fragment.getString(resId, profile?.firstName ?: "")
                    } else {
                        fragment.getString(resId)
                    }
                } else ""
                fragment.binding.title.text = text
            }

            1 -> {
                // subtitle with the app name
                val f = ThemeColors.appName()
                // An empty theme name falls back to the string resource app_name.
                val appName = if (f.isNotEmpty()) f else fragment.getString(R.string.app_name)
                fragment.binding.subtitle.text = if (resId != null) fragment.getString(resId, appName) else ""
            }

            2 -> {
                // photo button text, with a camera icon once an avatar is set
                fragment.binding.photoButton.setText(resId!!)

                // Unlike the title, an empty but non-null avatarUri still shows the camera icon.
                if (fragment.viewModel.avatarUri.value == null) {
                    fragment.binding.photoButton.setIcon(null)
                } else {
                    fragment.binding.photoButton.setIconResource(R.drawable.ic_camera)
                }
            }

            else -> {
                fragment.binding.secondaryText.setText(resId!!)
            }
        }
    }
}
