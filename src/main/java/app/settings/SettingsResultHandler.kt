/*
 * Handles activity results and window insets for SettingsFragment. For kind 0, a successful result
 * that carries an email navigates using EmailDirections. For any other kind, a successful result
 * starts SettingsLoginJob, but only when U1_2.f0() returns true. Insets update the margins of the
 * content view.
 */
package app.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.s0_2
import app.coroutine.CoroutineLauncher
import app.directions.EmailDirections
import app.insets.InsetsListener
import app.insets.WindowInsetsData
import app.result.LaunchResult
import app.result.ResultCallback
import app.serial.EventHandler
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.U1_2
import nu.veldezo.event_core.feature.settings.SettingsFragment

class SettingsResultHandler(val fragment: SettingsFragment, val kind: Int) : InsetsListener, ResultCallback<LaunchResult> {
    override fun onResult(result: LaunchResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing data intent or a missing email extra makes this branch do nothing.
                    result.data?.getStringExtra("extra_email")?.let { email ->
                        c_2.w(fragment.storage, EmailDirections(email))
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = fragment.viewModel
                    val handler = EventHandler(14, fragment)
                    // When U1_2.f0() returns false, a successful result has no effect.
                    if (U1_2.f0()) {
                        CoroutineLauncher.launch(s0_2.l(viewModel), null, null, SettingsLoginJob(viewModel, handler, null), 3)
                    }
                }
            }
        }
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val systemBars = insets.impl.insetsOf(519)

        // Only the left, right and top margins follow the insets; the bottom margin is left as it
        // is.
        fragment.binding.content.updateLayoutParams<MarginLayoutParams> {
            leftMargin = systemBars.left
            rightMargin = systemBars.right
            topMargin = systemBars.top
        }

        // The insets are returned unchanged, so later handling still receives the full values.
        return insets
    }
}
