/*
 * Builds a FragmentMaterialChangePasswordBinding from a fragment's root view by looking up eight
 * child views in a fixed order and passing them, with the root, to the binding's constructor. Each
 * lookup runs only if the one before it found its view. The local id always holds the id currently
 * being looked up, so when any lookup returns null, control falls out of the nested checks into
 * one error path that names that view.
 */
package xi

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.viewbinding.ViewBindings
import kotlin.jvm.internal.i_2
import si.FragmentMaterialChangePasswordBinding

/**
 * Function reference to the binding's bind(View), with the view lookups inlined.
 */
object MaterialChangePasswordBinder : i_2(
    1,
    FragmentMaterialChangePasswordBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentMaterialChangePasswordBinding;",
    0,
), Function1<Any?, Any?> {
    /**
     * The argument arrives as Any? and is cast straight to View, so a non-View argument throws
     * ClassCastException before any lookup runs.
     */
    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        // id is set before every lookup, so the error names the first view that is missing: if
        // back and currentPassword are found but currentPasswordInput is null, id is still
        // R.id.currentPasswordInput when the error is thrown.
        var id = R.id.back
        val back = ViewBindings.findChildViewById(R.id.back, view) as ImageButton?
        if (back != null) {
            id = R.id.currentPassword
            val currentPassword = ViewBindings.findChildViewById(R.id.currentPassword, view) as TextInputLayout?
            if (currentPassword != null) {
                id = R.id.currentPasswordInput
                val currentPasswordInput =
                    ViewBindings.findChildViewById(R.id.currentPasswordInput, view) as TextInputEditText?
                if (currentPasswordInput != null) {
                    id = R.id.newPassword
                    val newPassword = ViewBindings.findChildViewById(R.id.newPassword, view) as TextInputLayout?
                    if (newPassword != null) {
                        id = R.id.newPasswordInput
                        val newPasswordInput =
                            ViewBindings.findChildViewById(R.id.newPasswordInput, view) as TextInputEditText?
                        if (newPasswordInput != null) {
                            id = R.id.saveButton
                            val saveButton = ViewBindings.findChildViewById(R.id.saveButton, view) as MaterialButton?
                            if (saveButton != null) {
                                id = R.id.saveButtonProgress
                                val saveButtonProgress =
                                    ViewBindings.findChildViewById(R.id.saveButtonProgress, view) as ProgressBar?
                                if (saveButtonProgress != null) {
                                    // The title id comes from the
                                    // com.davemorrissey.labs.subscaleview R class, not the app's
                                    // R.
                                    id = com.davemorrissey.labs.subscaleview.R.id.title
                                    val title = ViewBindings.findChildViewById(
                                        com.davemorrissey.labs.subscaleview.R.id.title,
                                        view,
                                    ) as TextView?
                                    if (title != null) {
                                        // This is reached only when all eight lookups returned
                                        // non-null. The root itself must be a CoordinatorLayout,
                                        // or this cast throws ClassCastException instead of the
                                        // missing-view error.
                                        return FragmentMaterialChangePasswordBinding(
                                            view as CoordinatorLayout,
                                            back,
                                            currentPassword,
                                            currentPasswordInput,
                                            newPassword,
                                            newPasswordInput,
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
            }
        }
        // getResourceName turns the numeric id of the failed lookup into its resource name for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        // A missing view always ends in an exception, so callers never get a binding with null
        // fields.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
