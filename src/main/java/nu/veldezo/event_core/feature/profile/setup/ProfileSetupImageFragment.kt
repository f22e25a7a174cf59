/*
 * Runs the avatar step of the profile setup. Tapping the photo opens a content picker, the picked
 * image goes through a square cropper, and the cropped uri goes to the fragment's own
 * ProfileImageViewModel. A camera path (permission, then TakePicturePreview) hands that model a
 * bitmap instead. The model's LiveData drives the title, placeholder, initials, preview, spinner
 * and whether Next is enabled. The nav-graph-scoped ProfileRoleViewModel links the page to the
 * rest of the setup. Every launcher is a field, so each is registered during construction, before
 * the fragment is created, as the Activity Result API requires.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.ProfileSetupImageBinding
import app.profile.startnumber.ProfileImageViewModel
import app.profile.startnumber.ProfileRoleViewModel
import appcontext.AppContextHolder
import java.io.File
import theme.ThemeColors

class ProfileSetupImageFragment : Hilt_ProfileSetupImageFragment() {

    internal val binding by b_2.i0(this, ProfileSetupImageBinding::bind) {}

    internal val viewModel: ProfileImageViewModel by viewModels()

    /**
     * Scoped to the profile_setup_graph navigation graph, so every setup page that asks for it
     * gets the same instance; it can only be read while that graph is on the back stack.
     */
    private val sharedViewModel: ProfileRoleViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /**
     * GetContent gives null when the picker is cancelled; only a chosen uri goes on to the
     * cropper, never straight to the view model.
     */
    internal val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            cropImage(it)
        }
    }

    /**
     * Gives a preview bitmap, or null on cancel; the bitmap skips the cropper and goes straight to
     * the view model.
     */
    internal val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) {
        if (it != null) {
            viewModel.handleImageBitmap(it)
        }
    }

    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            cameraLauncher.launch(null)
        }
    }

    /**
     * A cancelled crop, or a result without uriContent, leaves the current avatar as it was.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The cropper answers with its result under CROP_IMAGE_EXTRA_RESULT, not as the data uri.
            result.data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")?.uriContent?.let { viewModel.handleImageUri(it) }
        }
    }

    private val galleryImagePicker by lazy {
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    }

    private val isLastStep by lazy {
        arguments?.getBoolean("extra_is_last_page") ?: false
    }

    private val isEditMode by lazy {
        arguments?.getBoolean("is_edit_mode") ?: false
    }

    // Opens the cropper with a fixed square aspect ratio and without rotating or flipping
    fun cropImage(uri: Uri) {
        // The options are sent as a parcelable (checked when made), so every field must be set
        // before they are put in the bundle.
        val options = CropImageOptions()
        // aspectRatioX/Y only lock the frame when fixAspectRatio is also set; quality 90 is on the
        // 0–100 compression scale.
        options.allowCounterRotation = false
        options.allowRotation = false
        options.allowFlipping = false
        options.aspectRatioX = 1
        options.aspectRatioY = 1
        options.fixAspectRatio = true
        options.outputCompressQuality = 90
        val context = requireContext()
        val intent = Intent()
        // Source and options travel in an inner bundle under CROP_IMAGE_EXTRA_BUNDLE, where
        // CropImageActivity reads them; the answer returns through cropLauncher.
        intent.setClass(context, CropImageActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropLauncher.launch(intent)
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen, including when the picker or cropper opens, restores the scrim
        // colour so the next screen doesn't keep the black bar.
        requireActivity().window.statusBarColor =
            requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onResume() {
        super.onResume()

        // Returning from the picker or cropper puts back the black status bar that onPause reset.
        requireActivity().window.statusBarColor = Color.BLACK
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().window.statusBarColor = Color.BLACK

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                top = systemBars.top,
                bottom = systemBars.bottom
            )
            insets
        }

        // A null or empty avatar uri counts as no photo. Otherwise the first name is formatted in,
        // or an empty string while the profile or its first name isn't loaded.
        binding.title.text = if (viewModel.avatarUriLive.value.isNullOrEmpty()) {
            getString(R.string.profile_setup_avatar_title)
        } else {
            getString(
                R.string.profile_setup_avatar_title_selected,
                viewModel.profile.value?.firstName ?: ""
            )
        }

        // The photo opens the gallery; the picked image goes through the cropper (pickImageLauncher).
        binding.photo.root.setOnClickListener { pickImageLauncher.launch("image/*") }

        binding.close.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.next.setTextColor(ThemeColors.primary())
        binding.next.setOnClickListener {
            // A page of the setup's pager: the setup moves on to its next page (or ends on the last).
            sharedViewModel.goToNextStep(isLastStep)
        }

        // Reads avatarUriLive's current value instead of observing it, so only profile changes
        // refresh the name in the title.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (!viewModel.avatarUriLive.value.isNullOrEmpty()) {
                binding.title.text = getString(
                    R.string.profile_setup_avatar_title_selected,
                    profile?.firstName ?: ""
                )
            }
        }

        // Upload events mark the tertiary step done in the shared model; errors show as a short
        // toast of their toString().
        b_2.P(viewModel.uploadEventLive, viewLifecycleOwner) {
            sharedViewModel.completeTertiaryStep()
        }

        b_2.P(viewModel.errorEventLive, viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
        }

        viewModel.avatarUriLive.observe(viewLifecycleOwner) { uri ->
            binding.photo.avatarPlaceholder.isVisible = uri.isNullOrEmpty()
        }

        viewModel.initialsLive.observe(viewLifecycleOwner) { initials ->
            binding.photo.avatarInitials.text = initials
        }

        // Null clears the preview and hides the view.
        viewModel.avatarBitmapLive.observe(viewLifecycleOwner) { bitmap ->
            binding.photo.uploadedImage.setImageBitmap(bitmap)
            binding.photo.uploadedImage.isVisible = bitmap != null
        }

        viewModel.uploadStateLive.observe(viewLifecycleOwner) { isUploading ->
            binding.loading.isVisible = isUploading
        }

        // Next can only be pressed once the view model reports the photo as uploaded.
        viewModel.isUploadedLive.observe(viewLifecycleOwner) { isUploaded ->
            binding.next.isEnabled = isUploaded
        }
    }

    // The names the photo step's result and insets callback (ProfileSetupImageCallback) reads:
    // the cropper's start, and the camera's output file (as the edit-profile photo's).
    fun startCrop(uri: Uri) = cropImage(uri)
    /**
     * Built on first access only and then reused: a FileProvider uri for a cache file named
     * avatar_temp. The authority is the package name plus .fileprovider, which must match a
     * provider declared for the app, or getUriForFile throws. Because of requireActivity(), that
     * first access must happen while the fragment is attached.
     */
    internal val galleryLazy: Lazy<Uri> = lazy {
        val context = AppContextHolder.context
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(requireActivity().cacheDir, "avatar_temp"))
    }

    companion object
}
