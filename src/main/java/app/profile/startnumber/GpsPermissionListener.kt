/*
 * Serves the GPS setup fragment both as the callback for a multiple-permission request and as its
 * window-insets listener. When a request returns, it mirrors the fine location grant into the view
 * model's isSubmitting. On insets, it moves the content area clear of the system bars by setting
 * margins.
 */
package app.profile.startnumber

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment

class GpsPermissionListener(private val fragment: ProfileSetupGpsFragment) :
    ActivityResultCallback<Map<String, Boolean>>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // The result map is not read; the grant is checked afresh, so granting only coarse
        // location yields false. requireContext throws IllegalStateException if the fragment is
        // not attached.
        val hasFineLocationPermission =
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        if (hasFineLocationPermission != fragment.gpsViewModel.isSubmitting.value) {
            fragment.gpsViewModel.isSubmitting.value = hasFineLocationPermission
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Only system bar insets are used, so a keyboard (IME) inset does not change these
        // margins.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = systemBars.left
            rightMargin = systemBars.right
            topMargin = systemBars.top
            bottomMargin = systemBars.bottom
        }

        // Returned unchanged, so the insets are not consumed here.
        return insets
    }
}
