/*
 * Builds the Veldezo-styled forgot-password form once its view exists. An optional accent tints
 * the main controls and the error backgrounds of every matching input found under the root. The
 * email is then refilled from the AuthViewModel and passed with its callback to c_2.H through the
 * input's inner editText. Loading and email-error state come back through observers bound to the
 * view lifecycle, each using CallbackObserver mode 8.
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
import forgotpassword.SportunityForgotPasswordBinder
import forgotpassword.SportunityForgotPasswordCallback
import app.sportid.VeldezoForgotPasswordClickListener as SportunityForgotPasswordClickListener
import iteration.SequenceFilters
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import login.CallbackObserver
import app.viewmodel2.ViewModelInitializer
import views.ViewChildrenSequence

/**
 * Veldezo-styled forgot-password form. Its callback indices differ from the Material variant: 2
 * is the text callback, 0 is loading and 1 is the email error.
 */
class VeldezoForgotPasswordFragment : Fragment(R.layout.fragment_veldezo_forgot_password),
    ImageConfigOwner {

    /**
     * Binding produced from the fragment's view by SportunityForgotPasswordBinder; read only
     * inside onViewCreated.
     */
    val binding by b_2.i0(
        this,
        SportunityForgotPasswordBinder,
        DispatchLambda(0)
    )

    /**
     * Created on first read with no locking; every read is in onViewCreated on the main thread.
     */
    val viewModel: AuthViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LambdaProvider(28, this, ViewModelInitializer(11, this)) as () -> AuthViewModel
    )
    override val imageConfig get() = d_2.n()
    /**
     * Resolved on first read of value; when position is null the tint block below does not run.
     */
    private val accentColorHolder = lazy(FragmentColorProvider(6, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the configured accent color, if there is one
        accentColorHolder.value.position?.let { accentColor ->
            val color = accentColor
            // The same single-color list is used for the image, background and progress tints.
            val colorStateList = ColorStateList.valueOf(color)
            with(binding) {
                buttonBack.imageTintList = colorStateList
                resetPasswordTitle.setTextColor(color)
                buttonResetPassword.backgroundTintList = colorStateList
                loading.indeterminateTintList = colorStateList
                // Each child of the root that SequenceFilters.filterInputs keeps gets the accent
                // as its error background; with no matching child the loop does nothing.
                for (input in SequenceFilters.filterInputs(ViewChildrenSequence(root, 1))) {
                    input.setErrorBackgroundColor(color)
                }
            }
        }

        with(binding) {
            // Listener index 0 handles the back button and index 1 the reset button.
            buttonBack.setOnClickListener(SportunityForgotPasswordClickListener(this@VeldezoForgotPasswordFragment, 0))

            // Restore last values
            emailInputEditText.setText(viewModel.email)
            // setText goes through the input wrapper, but c_2.H is given the inner editText,
            // together with callback 2.
            c_2.H(
                emailInputEditText.editText,
                SportunityForgotPasswordCallback(this@VeldezoForgotPasswordFragment, 2)
            )
            buttonResetPassword.setOnClickListener(SportunityForgotPasswordClickListener(this@VeldezoForgotPasswordFragment, 1))
        }

        // Listeners
        viewModel.passwordLoading
            .observe(viewLifecycleOwner, CallbackObserver(SportunityForgotPasswordCallback(this, 0), 8))

        // Callback index 1 handles the email error; like the loading observer above, it ends with
        // viewLifecycleOwner.
        viewModel.emailError.observe(
            viewLifecycleOwner,
            CallbackObserver(SportunityForgotPasswordCallback(this, 1), 8)
        )
    }

    companion object {
        /**
         * Null extras become Bundle.EMPTY, so arguments is never null.
         */
        fun newInstance(extras: Bundle?): VeldezoForgotPasswordFragment =
            VeldezoForgotPasswordFragment().apply {
                arguments = extras ?: Bundle.EMPTY
            }
    }

}
