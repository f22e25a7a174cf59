package app.shortcut

import android.content.Intent
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment

/**
 * The shortcut sheet's buttons by [kind]: 0 closes the sheet, 1 shares the shortcut's title and
 * link through the system share sheet (nothing before it has loaded).
 */
class ShortcutDetailClickHandler(
    val fragment: ShortcutDetailBottomSheetFragment,
    val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> fragment.dismiss()
            else -> {
                val shortcut = fragment.viewModel.data.value ?: return
                val text = listOfNotNull(shortcut.name, shortcut.btnUrl).joinToString("\n")
                val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                fragment.startActivity(Intent.createChooser(intent, shortcut.name))
            }
        }
    }
}
