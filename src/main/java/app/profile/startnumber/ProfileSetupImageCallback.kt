package app.profile.startnumber

import android.net.Uri
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import com.canhub.cropper.CropImage
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

/**
 * Activity result callbacks and the window insets listener of [ProfileSetupImageFragment].
 */
class ProfileSetupImageCallback(
    val fragment: ProfileSetupImageFragment,
    val type: Int,
) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {

    // type 0: opens the camera when allowed, otherwise asks for the camera permission
    // type 2: crops the taken picture
    // type 3: crops the picked image
    // other: hands the cropped image to the view model
    override fun onActivityResult(o: Any?) {
        // The unchecked casts rely on each type being registered with a launcher whose result has
        // that shape; a mismatched type throws ClassCastException here.
        when (type) {
            0 -> {
                // A denied request does nothing, so the user is not asked again from this
                // callback.
                val result = o as Boolean
                if (result) {
                    if (androidx.camera.core.impl.utils.executor.g_2.g(fragment)) {
                        // The fragment's camera answers with the picture itself, which it hands to
                        // the view model.
                        fragment.cameraLauncher.launch(null)
                    } else {
                        fragment.permissionLauncher.launch("android.permission.CAMERA")
                    }
                }
            }

            2 -> {
                val success = o as Boolean
                if (success) {
                    // The picture is read from the same Uri that was handed to the camera, since
                    // the camera result carries only a Boolean.
                    fragment.startCrop(fragment.galleryLazy.value)
                }
            }

            3 -> {
                // A null Uri means the picker was dismissed without a choice.
                val uri = o as Uri?
                if (uri != null) {
                    fragment.startCrop(uri)
                }
            }

            else -> {
                val result = o as ActivityResult
                // A cancelled crop or a crop without data is dropped.
                if (result.resultCode == Activity.RESULT_OK) {
                    val cropResult = result.data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
                    if (cropResult != null) {
                        val newPath = cropResult.uriContent
                        if (newPath != null) {
                            val vm = fragment.viewModel
                            // The update runs in viewModelScope, so it is cancelled with the view
                            // model rather than with the fragment view.
                            vm.viewModelScope.launch { AvatarUploadCoroutine(vm, newPath).run() }
                        }
                    }
                }
            }
        }
    }

    // Applies the window insets as margins of the content view
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Only left, right, top and bottom are copied; the insets are returned unconsumed so child
        // views still receive them.
        val insets = windowInsets.getInsets(519)
        val contentLayout = fragment.binding.content
        val lp = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = insets.left
        lp.rightMargin = insets.right
        lp.topMargin = insets.top
        lp.bottomMargin = insets.bottom
        // Assigning the params again requests a new layout, which changing the margin fields alone
        // does not trigger.
        contentLayout.setLayoutParams(lp)
        return windowInsets
    }
}
