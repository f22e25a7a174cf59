/*
 * Receives launcher results told apart by kind and applies window insets to the content view.
 * Kinds 1 and 2 take Boolean results, kind 3 a picked Uri and any other kind an ActivityResult.
 * These results lead to a camera launch, to startCrop on an image uri, or, after a successful
 * crop, to the view model's uploadAvatar with the cropped uri.
 */
package app.profile3

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import com.canhub.cropper.CropImage.ActivityResult as CropImageResult
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class EditProfileResultHandler(
    val fragment: SettingsEditProfileFragment,
    val kind: Int,
) : OnApplyWindowInsetsListener, ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                val granted = result as Boolean
                if (granted) {
                    // This runs only when permission is granted: a true g_2.g result launches the
                    // camera into fragment.cameraUri, and false launches the CAMERA permission
                    // request instead; a denied result does nothing.
                    val useCamera = g_2.g(fragment)
                    if (useCamera) {
                        val cameraUri = fragment.cameraUri
                        fragment.cameraLauncher.launch(cameraUri)
                    } else {
                        fragment.permissionLauncher.launch("android.permission.CAMERA")
                    }
                }
            }

            2 -> {
                val success = result as Boolean
                if (success) {
                    val cameraUri = fragment.cameraUri
                    fragment.startCrop(cameraUri)
                }
            }

            3 -> {
                val selectedImage = result as Uri?
                if (selectedImage != null) {
                    fragment.startCrop(selectedImage)
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK
                if (activityResult.resultCode != -1) return
                // A missing data intent, crop extra or content uri each ends the handler without
                // uploading.
                val parcelableExtra =
                    activityResult.data?.getParcelableExtra<CropImageResult>("CROP_IMAGE_EXTRA_RESULT") ?: return
                val uriContent = parcelableExtra.uriContent ?: return
                val viewModel = fragment.viewModel
                // The upload runs in viewModelScope, so it is tied to the view model rather than
                // to this callback.
                viewModel.viewModelScope.launch { viewModel.uploadAvatar(uriContent) }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(519)
        // Only the top, left and right margins change: for a top inset of 63 px, topMargin becomes
        // 63, and the bottom margin is kept.
        fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
            leftMargin = insets.left
            rightMargin = insets.right
        }
        // The insets are returned unconsumed.
        return windowInsets
    }
}
