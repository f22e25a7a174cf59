package app.profile3

import android.content.DialogInterface
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/**
 * The edit-profile screen's dialog buttons (EditProfileEventHandler): kind 0 confirms removing the
 * profile, kind 1 takes a photo with the camera (asking for its permission first when needed), any
 * other kind picks an image from the gallery.
 */
class EditProfileClickListener(
    val fragment: SettingsEditProfileFragment,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                fragment.viewModel.removeProfile()
                fragment.lazyDependency.navigateUp()
            }

            // The same path as a granted permission result: the camera, or the camera permission first.
            1 -> EditProfileResultHandler(fragment, 1).onActivityResult(true)

            else -> fragment.galleryLauncher.launch("image/*")
        }
    }
}
