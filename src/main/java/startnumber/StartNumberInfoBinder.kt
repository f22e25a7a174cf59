/*
 * Builds the start number info bottom sheet binding from its root view. It looks up container,
 * description and title, throws naming the first missing one, and passes the root cast to
 * NestedScrollView with container and description to the binding. As with the register binder, one
 * BINDER instance serves as both a one-argument function reference and a Callback.
 */
package startnumber

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import nu.veldezo.event_core.databinding.FragmentStartNumberInfoBottomSheetBinding as StartNumberInfoBinding
import callbacks.Callback
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewLookup

class StartNumberInfoBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Callback {

    override fun invoke(value: Any?): Any? {
        val rootView = value as View
        // Only the first missing view is reported
        var missingId = 0
        val container = ViewLookup.findChildView(R.id.container, rootView) as LinearLayout? ?: run { if (missingId == 0) missingId = R.id.container; null }
        val description = ViewLookup.findChildView(R.id.description, rootView) as TextView? ?: run { if (missingId == 0) missingId = R.id.description; null }
        // The title must be present, but only container and description go to the binding
        // constructor.
        ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.title, rootView) as TextView? ?: run { if (missingId == 0) missingId = com.davemorrissey.labs.subscaleview.R.id.title; null }

        if (missingId != 0) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
        }

        // No !! here can throw, because a missing view has already caused an exception. A root
        // that is not a NestedScrollView fails the cast.
        return StartNumberInfoBinding(
            rootView as NestedScrollView,
            container!!,
            description!!,
        )
    }

    companion object {
        /**
         * The single shared instance describes bind with arity 1, its JVM descriptor and flag 0.
         */
        @JvmField
        val BINDER = StartNumberInfoBinder(
            1,
            StartNumberInfoBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentStartNumberInfoBottomSheetBinding;",
            0,
        )
    }
}
