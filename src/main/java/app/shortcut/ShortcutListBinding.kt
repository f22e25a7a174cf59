package app.shortcut

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** View binding of fragment_shortcut_list.xml; ShortcutListBindingFunction looks up its views. */
class ShortcutListBinding(
    val rootView: FrameLayout,
    val content: FrameLayout,
    val headerBackground: FrameLayout,
    val headerIcon: ImageView,
    val help: ImageButton,
    val recyclerView: RecyclerView,
    val actionButton: MaterialButton,
    val loading: ProgressBar,
) : ViewBinding {
    /** The list, under the name the insets switch reads. */
    val list: RecyclerView get() = recyclerView

    override fun getRoot(): View = rootView
}

/** View binding of fragment_shortcut_detail_bottom_sheet.xml; ShortcutDetailBindingFunction looks up its views. */
class ShortcutDetailBinding(
    val container: android.widget.LinearLayout,
    val close: ImageButton,
    val title: android.widget.TextView,
    val share: MaterialButton,
    val content: android.widget.TextView,
    val more: android.widget.TextView,
    val actionButton: MaterialButton,
    val loading: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = container
}
