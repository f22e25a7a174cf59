package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch3.ActionDispatcher
import dialog.EventDialogBuilder
import nu.veldezo.event_core.databinding.FragmentScanQrBinding
import nu.veldezo.event_core.feature.ranking.EventFragment
import nu.veldezo.event_core.util.isCameraPermissionGranted
import nu.veldezo.event_core.util.lazyNavController
import nu.veldezo.event_core.util.viewBinding
import scanqr.ScanQrViewModel
import theme.ThemeColors

@AndroidEntryPoint
class ScanQrFragment : EventFragment(R.layout.fragment_scan_qr) {

    val binding by viewBinding(FragmentScanQrBinding::bind)

    val viewModel by viewModels<ScanQrViewModel>()

    val lazyHelper = lazyNavController()

    val navController by lazyHelper

    /**
     * Starts scanning when the user grants the camera permission; a denial leaves the scanner idle
     * without closing the screen, unless the system no longer prompts, which offers the settings.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            viewModel.init()
            binding.barcodeView.decodeContinuous {
                viewModel.processQrCode(it?.result?.text)
            }
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showPermissionRationale(::openPermissionSettings)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The status bar goes black while scanning and onPause restores the scrim color, so every
        // exit path resets it.
        requireActivity().window.statusBarColor = Color.BLACK

        // Returning the insets unchanged consumes nothing and adds no padding, so the camera
        // preview draws edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            windowInsets
        }

        // Scan right away when allowed, otherwise explain why the camera is needed
        when {
            // Decoding is continuous, so the same code can reach processQrCode several times; a
            // missing result or text passes null.
            isCameraPermissionGranted() -> binding.barcodeView.decodeContinuous {
                viewModel.processQrCode(it?.result?.text)
            }

            // The system asks for a rationale after an earlier denial, so the dialog's grant
            // button requests the permission again.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ->
                showPermissionRationale(::requestCameraPermission)

            // Not granted and no rationale is also the state before the first request, so this
            // branch requests the permission; a lasting denial is answered at once and the
            // launcher then offers the settings.
            !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ->
                requestCameraPermission()

            else -> permissionLauncher.launch(Manifest.permission.CAMERA)
        }

        binding.progressBar.indeterminateTintList = ThemeColors.primaryTint()

        binding.buttonClose.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }

        viewModel.scanError.observe(viewLifecycleOwner) {
            // Scanning stops on an error so the message stays on screen; onResume starts it again.
            binding.barcodeView.pause()
            binding.textDebug.isVisible = true
            binding.textDebug.text = it
        }

        // The scanned participant goes back to the screen that opened the scanner, which is popped
        viewModel.scannedParticipant.observe(viewLifecycleOwner, ActionDispatcher(8, this))
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
        requireActivity().window.statusBarColor = Color.BLACK
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
        // Runs on every pause, not only on exit, so the scrim color also shows while the settings
        // screen is open.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    // The permission can only be granted from the app's system settings
    private fun openPermissionSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireContext().packageName, null),
        )
        startActivity(intent)
    }

    /**
     * Cancel pops this screen, because without the camera it has nothing to show.
     */
    private fun showPermissionRationale(positiveAction: Function0<Unit>) {
        val context = requireContext()
        EventDialogBuilder(context).apply {
            setIcon(R.drawable.ic_signal, null)
            setTitle(R.string.qr_code_camera_permission_rationale_title)
            setMessage(R.string.qr_code_permission_rationale_message)
            setPositiveButton(R.string.gps_tracking_permission_rationale_grant) { _, _ ->
                positiveAction()
            }
            setNegativeButton(context.getString(R.string.general_cancel)) { _, _ ->
                navController.popBackStack()
            }
            show()
        }
    }
}
