/*
 * Turns the root view of the settings screen into a FragmentSettingsBinding. It looks up five
 * required child views in a fixed order and stops at the first one that is missing. INSTANCE wraps
 * this lookup as a one-argument function reference whose bind method takes a View.
 */
package app.settings

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentSettingsBinding
import app.functions.Callback
import app.views.ViewFinder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventActionButton

class FragmentSettingsBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Callback {

    override fun invoke(value: Any?): Any {
        val view = value as View
        // id is set before each lookup, so if the code reaches the throw, id names the child that
        // was not found.
        var id = R.id.back
        val back = ViewFinder.findChildViewById(R.id.back, view) as EventActionButton?

        if (back != null) {
            // This id comes from the subscaleview library's R class, not the app's own R class, so
            // the layout must use that same id.
            id = com.davemorrissey.labs.subscaleview.R.id.content
            val content = ViewFinder.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.content, view) as LinearLayout?

            if (content != null) {
                id = R.id.loadingIndicator
                val loadingIndicator = ViewFinder.findChildViewById(R.id.loadingIndicator, view) as ProgressBar?

                if (loadingIndicator != null) {
                    id = R.id.loadingOverlay
                    val loadingOverlay = ViewFinder.findChildViewById(R.id.loadingOverlay, view) as FrameLayout?

                    if (loadingOverlay != null) {
                        id = R.id.recycler
                        val recycler = ViewFinder.findChildViewById(R.id.recycler, view) as RecyclerView?

                        if (recycler != null) {
                            // The root view itself is cast to FrameLayout, so a root view of any
                            // other type fails here with a ClassCastException.
                            return FragmentSettingsBinding(view as FrameLayout, back, content, loadingIndicator, loadingOverlay, recycler)
                        }
                    }
                }
            }
        }

        // For example, if back is found but content is not, id still holds the content id and the
        // message names that resource.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    companion object {
        /**
         * Arity 1 matches the single View parameter, and the signature string describes the bind
         * method on FragmentSettingsBinding.
         */
        @JvmField
        val INSTANCE = FragmentSettingsBinder(
            1,
            FragmentSettingsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSettingsBinding;",
            0,
        )
    }
}
