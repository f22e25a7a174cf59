/*
 * Turns an inflated onboarding role layout into a FragmentOnboardingRoleBinding by checking, one
 * id after another, that e_2.i gives a non-null result for the root, and throws naming the first
 * id that does not. The id variable is reassigned just before each check, so the error message
 * reports the one that failed. A single shared INSTANCE carries the reference metadata for a
 * one-argument bind(View) function.
 */
package app.onboarding2

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentOnboardingRoleBinding
import app.databinding.MultiLayoutBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import e5.e_2
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventButton

/**
 * Function reference that binds an inflated onboarding role layout to [FragmentOnboardingRoleBinding].
 */
class FragmentOnboardingRoleBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> FragmentOnboardingRoleBinding {
    override fun invoke(p0: View): FragmentOnboardingRoleBinding {
        // Starts as the content id so that a failure on the very first check is still reported
        // with the right name.
        var id = com.davemorrissey.labs.subscaleview.R.id.content
        if (e_2.i(com.davemorrissey.labs.subscaleview.R.id.content, p0) as ConstraintLayout? != null) {
            id = R.id.nextButton
            val button = e_2.i(R.id.nextButton, p0) as EventButton?
            if (button != null) {
                // The root is cast only after two checks pass; a root that is not a ScrollView
                // throws ClassCastException instead of the missing-view error.
                val scrollView = p0 as ScrollView
                id = com.davemorrissey.labs.subscaleview.R.id.title
                if (e_2.i(com.davemorrissey.labs.subscaleview.R.id.title, p0) as TextView? != null) {
                    id = R.id.toggleContainer
                    val toggleContainer = e_2.i(R.id.toggleContainer, p0)
                    if (toggleContainer != null) {
                        val toggleBinding = MultiLayoutBinding.bind(toggleContainer)
                        // The same ScrollView is passed as both the first and the third argument.
                        return FragmentOnboardingRoleBinding(scrollView, button, scrollView, toggleBinding)
                    }
                }
            }
        }
        // The id of the first view that could not be found
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = FragmentOnboardingRoleBinder(
            1,
            FragmentOnboardingRoleBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentOnboardingRoleBinding;",
            0,
        )
    }
}
