package compose

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Compose content shown over a screen in a dialog of its own. */
object ComposeDialogs {
    /**
     * Shows [content] in a bottom sheet over [fragment]; the content gets the sheet's dismiss as
     * its argument (its choices close the sheet through it).
     */
    fun show(fragment: Fragment, content: ComposableLambda): BottomSheetDialog {
        val dialog = BottomSheetDialog(fragment.requireContext())
        val dismiss: () -> Unit = { dialog.dismiss() }
        dialog.setContentView(ComposeView(fragment.requireContext()).apply {
            setContent { content.invoke(dismiss, currentComposer, 0) }
        })
        dialog.show()
        return dialog
    }
}
