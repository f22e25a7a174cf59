/*
 * Builds the edit-password screen's view binding from an inflated root view, as a function object
 * usable wherever a (View) -> binding is expected. invoke passes six ids in fixed order to e_2.i
 * and casts each result to its widget type. The first null result ends the chain, and the method
 * throws with that view's resource name. BINDING_FACTORY is the shared instance, carrying
 * reference metadata that names the binding class's bind method.
 */
package settings.password

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FragmentSettingsEditProfilePasswordBinding
import e5.e_2
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput

class PasswordBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (View) -> FragmentSettingsEditProfilePasswordBinding {

    override fun invoke(p0: View): FragmentSettingsEditProfilePasswordBinding {
        val view: View = p0
        // Id of the view being looked up, reported when it is missing
        var missingViewId = R.id.back
        val backButton = e_2.i(R.id.back, view) as EventActionButton?
        if (backButton != null) {
            missingViewId = com.davemorrissey.labs.subscaleview.R.id.content
            val contentLayout = e_2.i(com.davemorrissey.labs.subscaleview.R.id.content, view) as LinearLayout?
            if (contentLayout != null) {
                missingViewId = R.id.currentPassword
                val currentPasswordInput = e_2.i(R.id.currentPassword, view) as EventInput?
                if (currentPasswordInput != null) {
                    missingViewId = R.id.loader
                    val loader = e_2.i(R.id.loader, view) as ProgressBar?
                    if (loader != null) {
                        missingViewId = R.id.newPassword
                        val newPasswordInput = e_2.i(R.id.newPassword, view) as EventInput?
                        if (newPasswordInput != null) {
                            missingViewId = R.id.saveButton
                            val saveButton = e_2.i(R.id.saveButton, view) as EventButton?
                            if (saveButton != null) {
                                // The root must itself be a LinearLayout or the cast throws. The
                                // constructor takes its views in a different order (content,
                                // loader, back, save, current, new) than they were looked up.
                                return FragmentSettingsEditProfilePasswordBinding(
                                    view as LinearLayout,
                                    contentLayout,
                                    loader,
                                    backButton,
                                    saveButton,
                                    currentPasswordInput,
                                    newPasswordInput
                                )
                            }
                        }
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        @JvmField
        val BINDING_FACTORY = PasswordBindingFunction(
            1,
            FragmentSettingsEditProfilePasswordBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSettingsEditProfilePasswordBinding;",
            0
        )
    }
}
