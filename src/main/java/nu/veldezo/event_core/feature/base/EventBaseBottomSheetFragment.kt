/*
 * Base class for the app's bottom sheets. It fixes the sheet theme and inflates the layout passed
 * to the constructor. It gives the root view a rounded clipping outline. It also reports every
 * dismissal to the parent fragment manager as a "sheet_closed" result with an empty bundle.
 */
package nu.veldezo.event_core.feature.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.ui.outline.RoundedOutlineProvider

abstract class EventBaseBottomSheetFragment(@LayoutRes val layoutRes: Int) : BottomSheetDialogFragment() {

    final override fun getTheme() = R.style.Theme_Tracx_BottomSheetDialog

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(layoutRes, container)
    }

    @CallSuper
    final override fun onDismiss(dialog: DialogInterface) {
        // Notify the parent fragment manager when we are dismissed
        parentFragmentManager.setFragmentResult("sheet_closed", Bundle(0))

        // The result is set before the superclass dismissal runs, so a listener for "sheet_closed"
        // on the parent manager hears about each dismissal. Because the method is final,
        // subclasses cannot skip it.
        super.onDismiss(dialog)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clip the view to its outline
        view.clipToOutline = true
        view.outlineProvider = RoundedOutlineProvider(0, view)
    }
}
