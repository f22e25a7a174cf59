package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A container view wrapped together with the binding of the content it holds (the full-screen
 * replay's bottom sheet and its playback controls); [kind] tells the layouts apart as the
 * binding functions create it.
 */
class ContainerBinding<V : View, P : ViewBinding>(
    @JvmField val kind: Int,
    @JvmField val container: V,
    @JvmField val payload: P,
) : ViewBinding {
    override fun getRoot(): V = container

    // The names the full-screen replay's observers read the sheet and its controls under.
    val layout: V get() = container

    /** The container under the name the layout listener (app/fragment/glue/LayoutChangeDispatcher, Java) reads it. */
    @JvmField
    val sheetContainer: V = container
    val controls: P get() = payload
}
