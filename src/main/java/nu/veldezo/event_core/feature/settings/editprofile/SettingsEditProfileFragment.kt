/*
 * Runs the edit-profile settings screen. It logs a view event, fills a list through
 * SettingsAdapter, and follows both the activity-wide status and the profile state. Four
 * activity-result launchers are registered when the fragment is constructed, and each one hands
 * its result to an EditProfileResultHandler of its own kind. startCrop builds a fixed square crop
 * request and sends it through the crop launcher. The profile view model is scoped to
 * edit_profile_graph, so the country screen in that graph works on the same instance.
 */
package nu.veldezo.event_core.feature.settings.editprofile

import com.canhub.cropper.CropImageOptions
import J4.*
import app.analytics.StandardEvent as EventParameters
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.camera2.internal.X_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.PickerResultContract as d0_2
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.canhub.cropper.CropImageActivity
import app.analytics.AnalyticsEvent
import insets.WindowInsetsHelper
import app.event.tasks.StartupViewModel as MainViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileBinding
import chat2.FunctionDelegate
import app.profile3.ProfileViewModel as EditProfileViewModel
import app.profile3.EditProfileAvatarProvider as FragmentInitializer
import app.profile3.EditProfileEventHandler as ProfileCallback
import app.profile3.EditProfileResultHandler as ProfileListener
import app.profile3.EditProfileBinder as SettingsEditProfileBinder
import app.settings.SettingsAdapter
import app.settings.SettingsClickListener
import app.timeline.FragmentObserver as FragmentStateObserver
import theme.ThemeColors

class SettingsEditProfileFragment : Hilt_SettingsEditProfileFragment() {
    /**
     * Stays null until onViewCreated builds the list, and can be cleared again through
     * profileAdapter.
     */
    var adapter: SettingsAdapter? = null

    val binding: FragmentSettingsEditProfileBinding by b_2.i0(this, SettingsEditProfileBinder, ProfileCallback(this, 1))

    val viewModel: EditProfileViewModel by hiltNavGraphViewModels(R.id.edit_profile_graph)

    private val mainViewModel: MainViewModel by activityViewModels()

    val navController by g_2.K(this)

    /**
     * These are property initializers, so they run during construction. The Activity Result API
     * requires fragments to register before they are created and throws IllegalStateException if
     * they register later.
     */
    private val imagePickerLauncher = registerForActivityResult(d0_2<String, Any?>(3), ProfileListener(this, 1))
    val cameraLauncher = registerForActivityResult(d0_2<Uri, Any?>(6), ProfileListener(this, 2))
    private val imagePermissionLauncher = registerForActivityResult(d0_2<String, Any?>(1), ProfileListener(this, 3))
    private val cropImageLauncher = registerForActivityResult(d0_2<Intent, Any?>(4), ProfileListener(this, 4))

    /**
     * The initializer runs on the first read only. cameraUri casts its result to Uri, so any other
     * result type makes that read throw ClassCastException.
     */
    private val imageOptions by lazy(FragmentInitializer(this, 1))

    /**
     * The crop box is locked to 1:1 because aspectRatioX and aspectRatioY are both 1 and
     * fixAspectRatio is true. Rotation and flipping are turned off, and the output is compressed
     * at quality 90 out of 100. The result arrives at the handler registered with
     * cropImageLauncher.
     */
    fun startCrop(uri: Uri) {
        val options = CropImageOptions()
        options.allowCounterRotation = false
        options.allowRotation = false
        options.allowFlipping = false
        options.aspectRatioX = 1
        options.aspectRatioY = 1
        options.fixAspectRatio = true
        options.outputCompressQuality = 90
        // requireContext throws IllegalStateException when the fragment is detached, so call this
        // only while it is attached.
        val context = requireContext()
        options.a()
        val intent = Intent()
        intent.setClass(context, CropImageActivity::class.java)
        val bundle = Bundle()
        // The source and options travel inside one nested bundle stored under
        // CROP_IMAGE_EXTRA_BUNDLE, not as top-level extras.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        cropImageLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated runs every time the view is rebuilt, so coming back from the back stack
        // logs this event again.
        viewModel.analytics.tracker.track(AnalyticsEvent("profile_settings_view", EventParameters(null, 3)))

        WindowInsetsHelper.setOnApplyWindowInsetsListener(binding.root, ProfileListener(this, 0))
        // The list gets its own insets listener, separate from the one on the root.
        WindowInsetsHelper.setOnApplyWindowInsetsListener(binding.recyclerView, X_2(29))

        binding.back.setOnClickListener(SettingsClickListener(1, this))

        binding.progressBar.indeterminateTintList = ThemeColors.progressTint()

        // Each click builds a new EventHandler of kind 0 and passes the clicked item to it.
        adapter = SettingsAdapter({ ProfileCallback(this, 0)(it) }, null)
        binding.recyclerView.adapter = adapter

        // Both observers use the view's lifecycle, so they stop when the view is destroyed and
        // start again with the next view.
        mainViewModel.status.observe(viewLifecycleOwner, FragmentStateObserver(18, this))

        viewModel.profileState.observe(viewLifecycleOwner, FunctionDelegate(ProfileCallback(this, 2), 28))
    }
    /** The nav controller under the name the screen's back button (SettingsClickListener kind 1) reads. */
    internal val lazyDependency get() = navController
    /** The launchers and the camera's output file under the names the result handler reads (the one handled by kind 1 asks for a permission, kind 3's picks an image). */
    val permissionLauncher get() = imagePickerLauncher
    val galleryLauncher get() = imagePermissionLauncher
    /**
     * Reads go through the lazy delegate, so every read returns the same object.
     */
    val cameraUri: Uri get() = imageOptions as Uri
    /** The list's adapter under the name the binding release (EditProfileEventHandler kind 1) clears. */
    var profileAdapter: SettingsAdapter?
        get() = adapter
        set(value) { adapter = value }
}
