package app.shortcut

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Binds the shortcut list's root; a missing child throws with its resource name. */
object ShortcutListBindingFunction : Function1<View, ShortcutListBinding> {
    /** This binding function, under the name the screen passes it by. */
    val INSTANCE: ShortcutListBindingFunction get() = this

    override fun invoke(p1: View): ShortcutListBinding {
        val root = p1 as FrameLayout
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return ShortcutListBinding(
            root, root, find(R.id.headerBackground), find(R.id.headerIcon), find(R.id.help),
            find(R.id.recyclerView), find(R.id.actionButton), find(R.id.loading),
        )
    }
}
