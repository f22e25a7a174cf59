package app.profile3

import androidx.core.content.FileProvider
import appcontext.AppContextHolder
import java.io.File
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

/**
 * kind 0 navigates up on lazyDependency and returns Unit. Other kinds return a content uri for the
 * camera output file.
 */
class EditProfileAvatarProvider(
    val fragment: SettingsEditProfileFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            fragment.lazyDependency.navigateUp()
            Unit
        }

        else -> {
            // The file name is fixed, so each capture overwrites the previous one.
            val tempFile = File(fragment.requireActivity().cacheDir, "avatar_temp")
            val context = AppContextHolder.context
            // The authority must match the manifest's FileProvider, or getUriForFile throws.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                tempFile
            )
        }
    }
}
