/*
 * Builds the register screen's binding from an inflated root view. Each required child is looked
 * up by resource id and cast to its widget type, and the views go, with the root cast to
 * CoordinatorLayout, into the FragmentMaterialRegisterBinding constructor. The class is both a
 * function reference to a one-argument bind and a Callback, so the single BINDER instance can be
 * passed wherever a View-to-binding function is expected. A failed lookup only records its id.
 * After every lookup has run, a recorded id becomes an exception, so a binding is built only when
 * all views exist.
 */
package app.lambda

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.coordinatorlayout.widget.CoordinatorLayout
import callbacks.Callback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlin.jvm.internal.FunctionReferenceImpl
import registerbinding.FragmentMaterialRegisterBinding
import views.ViewLookup

/**
 * The constructor arguments go straight to FunctionReferenceImpl and describe the referenced
 * function: its arity, owning class, name, JVM signature and flags. The class adds no state of its
 * own.
 */
class MaterialRegisterBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Callback {

    /**
     * value must be a View, or the cast throws ClassCastException before any lookup.
     */
    override fun invoke(value: Any?): Any? {
        val rootView = value as View
        // Only the first missing view is reported
        var missingId = 0
        // A null lookup runs the fallback block, which records the id only if none is recorded yet
        // and leaves the variable null. A view of the wrong type is not reported as missing: the
        // as cast throws ClassCastException instead.
        val ageCheck = ViewLookup.findChildView(R.id.ageCheck, rootView) as AppCompatCheckBox? ?: run { if (missingId == 0) missingId = R.id.ageCheck; null }
        val ageContainer = ViewLookup.findChildView(R.id.ageContainer, rootView) as LinearLayout? ?: run { if (missingId == 0) missingId = R.id.ageContainer; null }
        val back = ViewLookup.findChildView(R.id.back, rootView) as ImageButton? ?: run { if (missingId == 0) missingId = R.id.back; null }
        val dateOfBirth = ViewLookup.findChildView(R.id.dateOfBirth, rootView) as TextInputLayout? ?: run { if (missingId == 0) missingId = R.id.dateOfBirth; null }
        val dateOfBirthInput = ViewLookup.findChildView(R.id.dateOfBirthInput, rootView) as TextInputEditText? ?: run { if (missingId == 0) missingId = R.id.dateOfBirthInput; null }
        val email = ViewLookup.findChildView(R.id.email, rootView) as TextInputLayout? ?: run { if (missingId == 0) missingId = R.id.email; null }
        val emailInput = ViewLookup.findChildView(R.id.emailInput, rootView) as TextInputEditText? ?: run { if (missingId == 0) missingId = R.id.emailInput; null }
        val firstName = ViewLookup.findChildView(R.id.firstName, rootView) as TextInputLayout? ?: run { if (missingId == 0) missingId = R.id.firstName; null }
        val firstNameInput = ViewLookup.findChildView(R.id.firstNameInput, rootView) as TextInputEditText? ?: run { if (missingId == 0) missingId = R.id.firstNameInput; null }
        val gender = ViewLookup.findChildView(R.id.gender, rootView) as TextInputLayout? ?: run { if (missingId == 0) missingId = R.id.gender; null }
        val genderInput = ViewLookup.findChildView(R.id.genderInput, rootView) as TextInputEditText? ?: run { if (missingId == 0) missingId = R.id.genderInput; null }
        val lastName = ViewLookup.findChildView(R.id.lastName, rootView) as TextInputLayout? ?: run { if (missingId == 0) missingId = R.id.lastName; null }
        val lastNameInput = ViewLookup.findChildView(R.id.lastNameInput, rootView) as TextInputEditText? ?: run { if (missingId == 0) missingId = R.id.lastNameInput; null }
        val nationality = ViewLookup.findChildView(R.id.nationality, rootView) as TextInputLayout? ?: run { if (missingId == 0) missingId = R.id.nationality; null }
        val nationalityInput = ViewLookup.findChildView(R.id.nationalityInput, rootView) as TextInputEditText? ?: run { if (missingId == 0) missingId = R.id.nationalityInput; null }
        val newsletterCheck = ViewLookup.findChildView(R.id.newsletterCheck, rootView) as AppCompatCheckBox? ?: run { if (missingId == 0) missingId = R.id.newsletterCheck; null }
        val password = ViewLookup.findChildView(R.id.password, rootView) as TextInputLayout? ?: run { if (missingId == 0) missingId = R.id.password; null }
        val passwordInput = ViewLookup.findChildView(R.id.passwordInput, rootView) as TextInputEditText? ?: run { if (missingId == 0) missingId = R.id.passwordInput; null }
        val registerButton = ViewLookup.findChildView(R.id.registerButton, rootView) as MaterialButton? ?: run { if (missingId == 0) missingId = R.id.registerButton; null }
        val registerButtonProgress = ViewLookup.findChildView(R.id.registerButtonProgress, rootView) as ProgressBar? ?: run { if (missingId == 0) missingId = R.id.registerButtonProgress; null }
        val registerSubtitle = ViewLookup.findChildView(R.id.registerSubtitle, rootView) as TextView? ?: run { if (missingId == 0) missingId = R.id.registerSubtitle; null }
        val termsCheck = ViewLookup.findChildView(R.id.termsCheck, rootView) as AppCompatCheckBox? ?: run { if (missingId == 0) missingId = R.id.termsCheck; null }
        // The view with id terms_text is kept as termsNl and passed to the binding right after
        // termsCheck.
        val termsNl = ViewLookup.findChildView(R.id.terms_text, rootView) as TextView? ?: run { if (missingId == 0) missingId = R.id.terms_text; null }
        // This id comes from the subsampling-scale-view library's R class instead of the app's R
        // class. The view is still required like the others.
        val title = ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.title, rootView) as TextView? ?: run { if (missingId == 0) missingId = com.davemorrissey.labs.subscaleview.R.id.title; null }

        // Example: if back and email are both absent, missingId holds R.id.back because back is
        // looked up first, and the message names only back.
        if (missingId != 0) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
        }

        // Reaching this point means every lookup returned a view, so none of the !! assertions can
        // throw. The root must be a CoordinatorLayout. The argument order must match the binding
        // constructor's parameter order.
        return FragmentMaterialRegisterBinding(
            rootView as CoordinatorLayout,
            ageCheck!!,
            ageContainer!!,
            back!!,
            dateOfBirth!!,
            dateOfBirthInput!!,
            email!!,
            emailInput!!,
            firstName!!,
            firstNameInput!!,
            gender!!,
            genderInput!!,
            lastName!!,
            lastNameInput!!,
            nationality!!,
            nationalityInput!!,
            newsletterCheck!!,
            password!!,
            passwordInput!!,
            registerButton!!,
            registerButtonProgress!!,
            registerSubtitle!!,
            termsCheck!!,
            termsNl!!,
            title!!,
        )
    }

    companion object {
        @JvmField
        val BINDER = MaterialRegisterBinder(
            1,
            FragmentMaterialRegisterBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentMaterialRegisterBinding;",
            0,
        )
    }
}
