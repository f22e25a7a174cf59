package shortcut

import androidx.core.view.isVisible
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/**
 * The shortcut list's callbacks by [kind]: 0 a tapped row opens its destination (rows without
 * one do nothing), 1 the refresh has answered, so the loader hides.
 */
class ShortcutListCallback(val fragment: ShortcutListFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val directions = (value as ListShortcut).navigationAction() ?: return
                com.bumptech.glide.c_2.w(fragment.fragmentLazy.value, directions)
            }
            else -> fragment.binding.loading.isVisible = false
        }
    }
}
