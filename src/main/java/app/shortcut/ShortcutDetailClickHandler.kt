package app.shortcut

import android.content.Intent
import androidx.camera.core.impl.utils.executor.g_2
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment

/**
 * The shortcut sheet's buttons by [kind]: 0 closes the sheet, 2 (the action button) opens the
 * shortcut's link as the app opens its other links, 1 shares the shortcut's title and link through
 * the system share sheet (nothing before it has loaded).
 */
class ShortcutDetailClickHandler(
    val fragment: ShortcutDetailBottomSheetFragment,
    val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> fragment.dismiss()
            2 -> g_2.N(fragment, fragment.viewModel.data.value?.btnUrl)
            else -> {
                val shortcut = fragment.viewModel.data.value ?: return
                val text = listOfNotNull(shortcut.name, shortcut.btnUrl).joinToString("\n")
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                fragment.startActivity(Intent.createChooser(intent, shortcut.name))
            }
        }
    }
}
