/*
 * Builds the Material-styled forgot-password form once its view exists. An optional accent tints
 * the back button, title, reset button and loading indicator. The email field is refilled from the
 * AuthViewModel and given callback 0, and the two buttons are wired. Loading and email-error state
 * come back through LiveData observers on the view lifecycle, using MaterialForgotPasswordCallback
 * indices 1 and 2.
 */
package nu.veldezo.sportid.password.forgot

import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.c_2
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.callbacks.DispatchLambda
import com.bumptech.glide.d_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import components.ImageConfigOwner
import app.di.factories.LambdaProvider
import display.FragmentColorProvider
import forgotpassword.MaterialForgotPasswordBinder
import forgotpassword.MaterialForgotPasswordCallback
import app.sportid.MaterialForgotPasswordClickListener
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import login.CallbackObserver
import app.viewmodel2.ViewModelInitializer

class MaterialForgotPasswordFragment : Fragment(R.layout.fragment_material_forgot_password),
    ImageConfigOwner {

    /**
     * Binding produced from the fragment's view by MaterialForgotPasswordBinder; read only in
     * onViewCreated, after the view exists.
     */
    val binding by b_2.i0(
        this,
        MaterialForgotPasswordBinder,
        DispatchLambda(0)
    )

    /**
     * Created on first read with no locking; reads occur only in onViewCreated on the main thread.
     */
    val viewModel: AuthViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LambdaProvider(27, this, ViewModelInitializer(10, this)) as () -> AuthViewModel
    )
    override val imageConfig get() = d_2.n()
    /**
     * A null position from this provider means no accent is configured, and all tinting is
     * skipped.
     */
    private val accentColorHolder = lazy(FragmentColorProvider(5, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the configured accent color, if there is one
        accentColorHolder.value.position?.let { accentColor ->
            val color = accentColor
            // A single-color list gives the same accent in every state of the tinted views.
            val colorStateList = ColorStateList.valueOf(color)
            with(binding) {
                buttonBack.imageTintList = colorStateList
                resetPasswordTitle.setTextColor(color)
                buttonResetPassword.backgroundTintList = colorStateList
                loading.indeterminateTintList = colorStateList
            }
        }

        with(binding) {
            buttonBack.setOnClickListener(MaterialForgotPasswordClickListener(this@MaterialForgotPasswordFragment, 0))

            // Restore last values
            emailInputEditText.setText(viewModel.email)
            // The saved email is set before c_2.H receives the field with callback 0, so the
            // restored text is already present when that callback is registered.
            c_2.H(
                emailInputEditText,
                MaterialForgotPasswordCallback(this@MaterialForgotPasswordFragment, 0)
            )
            buttonResetPassword.setOnClickListener(MaterialForgotPasswordClickListener(this@MaterialForgotPasswordFragment, 1))
        }

        // Listeners
        viewModel.passwordLoading
            .observe(viewLifecycleOwner, CallbackObserver(MaterialForgotPasswordCallback(this, 1), 7))

        // Index 2 handles the email error and index 1 the loading state; both use CallbackObserver
        // mode 7 and are removed when the view is destroyed.
        viewModel.emailError.observe(
            viewLifecycleOwner,
            CallbackObserver(MaterialForgotPasswordCallback(this, 2), 7)
        )
    }

    companion object {
        /**
         * Null extras become Bundle.EMPTY, so arguments is never null.
         */
        fun newInstance(extras: Bundle?): MaterialForgotPasswordFragment =
            MaterialForgotPasswordFragment().apply {
                arguments = extras ?: Bundle.EMPTY
            }
    }

}
