/*
 * Builds a FragmentVeldezoChangePasswordBinding from a fragment's root view by looking up six
 * child views in a fixed order and passing them, with the root, to the binding's constructor. Each
 * lookup runs only if the one before it found its view. The local id tracks the lookup in
 * progress, so a null result drops control to one exception that names the missing view. Unlike
 * the Material variant, each password field is a single VeldezoInput.
 */
package xi

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.viewbinding.ViewBindings
import kotlin.jvm.internal.i_2
import nu.veldezo.shared.components.VeldezoInput
import si.FragmentVeldezoChangePasswordBinding

/**
 * Function reference to the binding's bind(View), with the view lookups inlined.
 */
object VeldezoChangePasswordBinder : i_2(
    1,
    FragmentVeldezoChangePasswordBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentVeldezoChangePasswordBinding;",
    0,
), Function1<Any?, Any?> {
    /**
     * The argument is cast to View before any lookup, so a non-View argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        // id is updated before each lookup. If back is found but currentPassword is not, id is
        // still R.id.currentPassword when the exception is built.
        var id = R.id.back
        val back = ViewBindings.findChildViewById(R.id.back, view) as ImageButton?
        if (back != null) {
            id = R.id.currentPassword
            // The password fields are VeldezoInput components, so there are no separate inner
            // input views to find.
            val currentPassword = ViewBindings.findChildViewById(R.id.currentPassword, view) as VeldezoInput?
            if (currentPassword != null) {
                id = R.id.newPassword
                val newPassword = ViewBindings.findChildViewById(R.id.newPassword, view) as VeldezoInput?
                if (newPassword != null) {
                    id = R.id.saveButton
                    val saveButton = ViewBindings.findChildViewById(R.id.saveButton, view) as MaterialButton?
                    if (saveButton != null) {
                        id = R.id.saveButtonProgress
                        val saveButtonProgress =
                            ViewBindings.findChildViewById(R.id.saveButtonProgress, view) as ProgressBar?
                        if (saveButtonProgress != null) {
                            // This id comes from the com.davemorrissey.labs.subscaleview R class,
                            // not the app's R.
                            id = com.davemorrissey.labs.subscaleview.R.id.title
                            val title = ViewBindings.findChildViewById(
                                com.davemorrissey.labs.subscaleview.R.id.title,
                                view,
                            ) as TextView?
                            if (title != null) {
                                // This is reached only when all six lookups succeeded. The root
                                // must also be a CoordinatorLayout, or the cast throws
                                // ClassCastException.
                                return FragmentVeldezoChangePasswordBinding(
                                    view as CoordinatorLayout,
                                    back,
                                    currentPassword,
                                    newPassword,
                                    saveButton,
                                    saveButtonProgress,
                                    title,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the first failed lookup into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        // A missing view always throws, so no binding is built with null fields.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
