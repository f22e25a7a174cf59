package nu.veldezo.event_core.feature.selfie

import analytics.AnalyticsParams
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.d0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.AppContext
import bindings.FragmentSelfieBinding
import colors.ColorPalette
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import app.event.tasks.StartupViewModel
import nav.BackPressCallback
import nu.veldezo.event_core.components.EventButton
import app.fragment.glue.DispatchingPageCallback as PageChangeCallback
import selfie.CameraController
import selfie.SelfieCallback
import selfie.CameraControllerInitializer
import selfie.GalleryAdapter
import selfie.SelfieCallbacks
import selfie.SelfieCheckedChangeListener
import selfie.SelfieClickListener
import selfie.SelfieEventHandler
import selfie.SelfieObserver
import selfie.OverlayAdapter as SelfiePagerAdapter
import selfie.SelfieViewModel
import viewbinding.ViewBindingCallback

@AndroidEntryPoint
class SelfieFragment : Hilt_SelfieFragment() {

  val binding by b_2.i0(this, FragmentSelfieBinding::bind, ViewBindingCallback(0))

  val selfieViewModel: SelfieViewModel by viewModels()
  // The view model under the name the upload observer reads
  val viewModel: SelfieViewModel get() = selfieViewModel
  private val eventViewModel: StartupViewModel by activityViewModels()
  private val navController by g_2.K(this)
  val pagerAdapter = SelfiePagerAdapter(SelfiePagerAdapter.DIFF_CALLBACK)
  val galleryAdapter = GalleryAdapter(SelfieCallback(this, 7))
  /**
   * Registered as a property, before the fragment is created, as registerForActivityResult
   * requires. The result goes to SelfieCallbacks.
   */
  private val permissionLauncher = registerForActivityResult(d0_2<Array<String>, Any>(2), SelfieCallbacks(this))
  // Set once a permission request has been launched, so onResume does not ask again
  private var permissionsRequested = false
  /**
   * Created lazily on first use, which is after the permission check in onResume.
   */
  val cameraController: CameraController by lazy(CameraControllerInitializer(this, 0))
  // The camera controller under the name the state observer uses
  val controller: CameraController get() = cameraController

  fun hasCameraPermission(): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

  // Closes the upload details when they are shown, otherwise navigates back
  fun handleBackPress() {
    // If the upload details are visible, back clears the selected selfie instead of leaving the
    // screen.
    if (binding.eventsContainer.uploadingDetailsGroup.visibility == View.VISIBLE) {
      selfieViewModel.mutableSelfie.value = null
      return
    }
    navController.popBackStack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Black status bar while this fragment is shown. onPause restores the scrim colour and
    // onResume sets black again.
    requireActivity().window.statusBarColor = Color.BLACK

    // Registered with this fragment as lifecycle owner, so the callback is only active while the
    // fragment is at least started.
    activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(1, this))
  }

  override fun onPause() {
    super.onPause()
    // Puts back the scrim status bar colour when leaving, because onCreate switched it to black
    // for the camera screen.
    requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
  }

  override fun onResume() {
    super.onResume()
    requireActivity().window.statusBarColor = Color.BLACK
    if (hasCameraPermission()) {
      // Before Android 10, the storage permission is needed alongside the camera. If it is
      // missing, the request is made once and the camera stays off until a later resume.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
        ContextCompat.checkSelfPermission(AppContext.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
      ) {
        if (!permissionsRequested) requestMissingPermissions()
        return
      }
      // The camera only starts when no participants have been loaded yet. The permission is
      // checked again right before startCamera.
      if (selfieViewModel.participants.value == null && hasCameraPermission()) {
        cameraController.startCamera()
      }
      return
    }
    if (!permissionsRequested) requestMissingPermissions()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    selfieViewModel.analytics.tracker.track(AnalyticsEvent("selfie_view", AnalyticsParams(null, 3)))

    ViewCompat.setOnApplyWindowInsetsListener(binding.root, SelfieCallbacks(this))
    // Requests the permissions once when the view is created. onResume only requests them when
    // no request has been made yet.
    requestMissingPermissions()

    binding.takePhotoButton.setOnClickListener(SelfieClickListener(this, 0))
    binding.galleryButtonPortrait.setOnClickListener(SelfieClickListener(this, 1))
    binding.galleryButtonLandscape.setOnClickListener(SelfieClickListener(this, 2))
    binding.backButton.setOnClickListener(SelfieClickListener(this, 3))
    binding.progress.indeterminateTintList = ColorPalette.primaryColorStateList()

    binding.apply {
      // Previews
      galleryRecycler.adapter = galleryAdapter
      // Keeps one page on each side in memory for smoother swiping between previews.
      viewPager.offscreenPageLimit = 1
      viewPager.registerOnPageChangeCallback(PageChangeCallback(3, this@SelfieFragment))
      viewPager.adapter = pagerAdapter

      // Event button overlay
      eventsContainer.photoshareDetailsButton.setOnClickListener(SelfieClickListener(this@SelfieFragment, 4))
      (eventsContainer.eventShareCheckBox as AppCompatCheckBox).apply {
        backgroundTintList = ColorPalette.primaryColorStateList()
        setOnCheckedChangeListener(SelfieCheckedChangeListener(0, this@SelfieFragment))
      }

      eventsContainer.upload.setOnClickListener(SelfieClickListener(this@SelfieFragment, 5))

      (eventsContainer.rsvp as EventButton).apply {
        setIconTint(ColorPalette.primaryColorStateList())
        setTextColor(ColorPalette.primaryColorStateList())
        setOnClickListener(SelfieClickListener(this@SelfieFragment, 6))
      }
    }

    // Kind 0 shares the selfie's Uri and kind 1 uploads it (the Uris the share and upload buttons resolve);
    // the processing state shows the loading overlay (SelfieCallback kind 1)
    selfieViewModel.mutableError.observe(viewLifecycleOwner, Observer(SelfieObserver(this, 0)))
    selfieViewModel.mutableLoading.observe(viewLifecycleOwner, Observer(SelfieObserver(this, 1)))
    selfieViewModel.loading.observe(viewLifecycleOwner, Observer { SelfieCallback(this, 1).invoke(it) })
    selfieViewModel.error.observe(viewLifecycleOwner, Observer(SelfieObserver(this, 2)))
    selfieViewModel.uriAndOverlay.observe(viewLifecycleOwner, Observer(SelfieObserver(this, 3)))
    selfieViewModel.participants.observe(viewLifecycleOwner, Observer(SelfieObserver(this, 4)))

    b_2.P(selfieViewModel.submitted, viewLifecycleOwner, SelfieEventHandler(this, 0))
    b_2.P(androidx.lifecycle.MutableLiveData(selfieViewModel.isFirstLoad), viewLifecycleOwner, SelfieEventHandler(this, 1))
    b_2.P(selfieViewModel.selfie, viewLifecycleOwner, SelfieEventHandler(this, 2))
  }

  // Requests the camera permission and, before Android 10, the storage permission when missing
  fun requestMissingPermissions() {
    val list = ArrayList<String>()
    if (!hasCameraPermission()) {
      list.add(Manifest.permission.CAMERA)
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
      ContextCompat.checkSelfPermission(AppContext.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    ) {
      list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    if (list.isNotEmpty()) {
      // The launcher is only called when at least one permission is missing, so fully granted
      // states never show a dialog.
      permissionsRequested = true
      permissionLauncher.launch(list.toTypedArray())
    }
  }
}
