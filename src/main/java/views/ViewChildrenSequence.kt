package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.descendants

/**
 * The views under [view]: kind 1 its direct children (as the SportID forms walk their root), any
 * other kind all its descendants. A view that is no ViewGroup has none.
 */
class ViewChildrenSequence(private val view: View, private val kind: Int) : Sequence<View> {
    override fun iterator(): Iterator<View> {
        val group = view as? ViewGroup ?: return emptyList<View>().iterator()
        return if (kind == 1) group.children.iterator() else group.descendants.iterator()
    }
}
