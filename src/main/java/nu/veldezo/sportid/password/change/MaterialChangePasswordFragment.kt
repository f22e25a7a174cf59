/*
 * Builds the Material-styled change-password form once its view exists. An optional accent color
 * tints the controls, both password fields are refilled from the AuthViewModel and masked, and the
 * buttons and per-field callbacks are wired. State comes back through three LiveData observers
 * tied to the view lifecycle, each routed to a MaterialPasswordObserver picked by index: 2 for
 * loading, 3 for the new-password error, 4 for the current-password error. Instances come from
 * newInstance, which carries the activity's intent extras over as arguments.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.camera.core.c_2
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.callbacks.DispatchLambda
import xi.MaterialChangePasswordBinder
import xi.MaterialPasswordObserver as MaterialChangePasswordCallback
import xi.MaterialChangePasswordClickListener
import com.bumptech.glide.d_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import components.ImageConfigOwner
import app.di.factories.LambdaProvider
import display.FragmentColorProvider
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import login.CallbackObserver
import app.viewmodel2.ViewModelInitializer

class MaterialChangePasswordFragment : Fragment(R.layout.fragment_material_change_password),
    ImageConfigOwner {

    /**
     * Binding for fragment_material_change_password, built from the fragment's view by
     * MaterialChangePasswordBinder; it is read only inside onViewCreated, when that view already
     * exists.
     */
    val binding by b_2.i0(
        this,
        MaterialChangePasswordBinder as (View) -> si.FragmentMaterialChangePasswordBinding,
        DispatchLambda(0)
    )

    /**
     * Created on first read with no locking; every read here happens in onViewCreated, on the main
     * thread.
     */
    val viewModel: AuthViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LambdaProvider(21, this, ViewModelInitializer(6, this)) as () -> AuthViewModel
    )
    override val imageConfig get() = d_2.n()
    /**
     * Resolved on first read of value; position carries the accent color as an Int, or null when
     * none is configured, in which case every tint below is skipped.
     */
    private val accentColorHolder = lazy(FragmentColorProvider(1, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the configured accent color, if there is one
        accentColorHolder.value.position?.let { accentColor ->
            val color = accentColor
            // One single-color list serves the image, background and progress tints, so those
            // views show the accent in every state.
            val colorStateList = ColorStateList.valueOf(color)
            with(binding) {
                buttonBack.imageTintList = colorStateList
                resetPasswordTitle.setTextColor(color)
                // Tints the drawables of the plain EditText itself, unlike the Veldezo variant,
                // which calls setIconTint.
                currentPasswordInputEditText.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                newPasswordInputEditText.setCompoundDrawableTintList(ColorStateList.valueOf(color))
                buttonResetPassword.backgroundTintList = colorStateList
                loading.indeterminateTintList = colorStateList
            }
        }

        with(binding) {
            // MaterialChangePasswordClickListener index 0 handles the back button; index 1 handles
            // the reset button further down.
            buttonBack.setOnClickListener(MaterialChangePasswordClickListener(this@MaterialChangePasswordFragment, 0))

            // Restore last values
            currentPasswordInputEditText.setText(viewModel.currentPassword)
            // The saved text is set before c_2.H receives the field with callback 0, so the value
            // is already in place when that callback is registered; the new-password field follows
            // the same order with callback 1.
            c_2.H(
                currentPasswordInputEditText,
                MaterialChangePasswordCallback(this@MaterialChangePasswordFragment, 0)
            )
            newPasswordInputEditText.setText(viewModel.newPassword)
            c_2.H(
                newPasswordInputEditText,
                MaterialChangePasswordCallback(this@MaterialChangePasswordFragment, 1)
            )
            buttonResetPassword.setOnClickListener(MaterialChangePasswordClickListener(this@MaterialChangePasswordFragment, 1))

            // Mask both password fields
            currentPasswordInputEditText.transformationMethod = PasswordTransformationMethod()
            newPasswordInputEditText.transformationMethod = PasswordTransformationMethod()
        }

        // Listeners
        viewModel.passwordLoading
            .observe(viewLifecycleOwner, CallbackObserver(MaterialChangePasswordCallback(this, 2), 3))

        // All three observers use CallbackObserver mode 3 and are bound to viewLifecycleOwner, so
        // they are dropped when the view is destroyed and a recreated view registers fresh ones
        // instead of stacking duplicates.
        viewModel.newPasswordError.observe(
            viewLifecycleOwner,
            CallbackObserver(MaterialChangePasswordCallback(this, 3), 3)
        )
        viewModel.currentPasswordError.observe(
            viewLifecycleOwner,
            CallbackObserver(MaterialChangePasswordCallback(this, 4), 3)
        )
    }

    companion object {
        /**
         * Null extras become Bundle.EMPTY, so arguments is never null for a fragment created here.
         */
        fun newInstance(extras: Bundle?): MaterialChangePasswordFragment =
            MaterialChangePasswordFragment().apply {
                arguments = extras ?: Bundle.EMPTY
            }
    }

}
