/*
 * Base class for the app's dialogs. It fixes the dialog theme, lets DialogFragment inflate the
 * constructor's layout, and stretches each dialog window to full width with a height that wraps
 * its content.
 */
package nu.veldezo.event_core.feature.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

abstract class EventBaseDialogFragment(@LayoutRes layoutRes: Int) : DialogFragment(layoutRes) {

    final override fun getTheme() = R.style.Theme_Tracx_Dialog

    @CallSuper
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Set default dialog window width to match parent and height to wrap content
        dialog.window?.setLayout(
            MATCH_PARENT,
            WRAP_CONTENT
        )

        return dialog
    }
}
