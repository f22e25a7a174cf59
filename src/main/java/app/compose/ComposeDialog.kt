package app.compose

import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** Shows [content] in a dialog over the fragment's screen (a recommended action's linked QR code). */
fun Fragment.showComposeDialog(content: @Composable () -> Unit) {
    val dialog = ComponentDialog(requireContext())
    dialog.setContentView(ComposeView(requireContext()).apply { setContent(content) })
    dialog.show()
}
