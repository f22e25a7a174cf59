package app.shortcut

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Binds the shortcut sheet's root; a missing child throws with its resource name. */
object ShortcutDetailBindingFunction : Function1<View, ShortcutDetailBinding> {
    /** This binding function, under the name the screen passes it by. */
    val INSTANCE: ShortcutDetailBindingFunction get() = this

    override fun invoke(p1: View): ShortcutDetailBinding {
        val root = p1 as LinearLayout
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return ShortcutDetailBinding(
            root, find(R.id.close), find(R.id.title), find(R.id.share), find(R.id.content),
            find(R.id.more), find(R.id.actionButton), find(R.id.loading),
        )
    }
}
