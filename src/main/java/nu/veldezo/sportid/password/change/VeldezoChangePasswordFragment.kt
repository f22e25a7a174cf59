/*
 * Builds the Veldezo-styled change-password form once its view exists. An optional accent color
 * tints the controls and the error backgrounds of every matching input found among the root's
 * children. Both fields are then refilled from the AuthViewModel and the buttons and callbacks are
 * wired. Loading and the two field errors come back through LiveData observers bound to the view
 * lifecycle, routed to VeldezoPasswordObserver indices 2, 3 and 4. Unlike the Material form, no
 * masking is set here.
 */
package nu.veldezo.sportid.password.change

import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.c_2
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.callbacks.DispatchLambda
import xi.VeldezoChangePasswordBinder
import xi.VeldezoPasswordObserver as SportunityChangePasswordCallback
import xi.BrandedChangePasswordClickListener as SportunityChangePasswordClickListener
import com.bumptech.glide.d_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import components.ImageConfigOwner
import app.di.factories.LambdaProvider
import display.FragmentColorProvider
import iteration.SequenceFilters
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import login.CallbackObserver
import app.viewmodel2.ViewModelInitializer
import views.ViewChildrenSequence

/**
 * Veldezo-styled change-password form; its inputs expose an inner editText, and the text
 * callbacks attach to that.
 */
class VeldezoChangePasswordFragment : Fragment(R.layout.fragment_veldezo_change_password),
    ImageConfigOwner {

    /**
     * Binding for fragment_veldezo_change_password, built from the fragment's view by
     * VeldezoChangePasswordBinder and read only inside onViewCreated.
     */
    val binding by b_2.i0(
        this,
        VeldezoChangePasswordBinder as (View) -> si.FragmentVeldezoChangePasswordBinding,
        DispatchLambda(0)
    )

    /**
     * Created on first read with no locking; all reads happen in onViewCreated on the main thread.
     */
    val viewModel: AuthViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LambdaProvider(22, this, ViewModelInitializer(7, this)) as () -> AuthViewModel
    )
    override val imageConfig get() = d_2.n()
    /**
     * Resolved on first read of value; a null position means no accent is configured and the whole
     * tint block is skipped.
     */
    private val accentColorHolder = lazy(FragmentColorProvider(2, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply the configured accent color, if there is one
        accentColorHolder.value.position?.let { accentColor ->
            val color = accentColor
            val colorStateList = ColorStateList.valueOf(color)
            with(binding) {
                buttonBack.imageTintList = colorStateList
                resetPasswordTitle.setTextColor(color)
                // The inputs here are tinted through their own setIconTint, which takes a plain
                // color rather than the ColorStateList.
                currentPasswordInputEditText.setIconTint(color)
                newPasswordInputEditText.setIconTint(color)
                buttonResetPassword.backgroundTintList = colorStateList
                loading.indeterminateTintList = colorStateList
                // Walks the root's children and sets the accent as error background on each view
                // that SequenceFilters.filterInputs keeps; if none match, nothing changes.
                for (input in SequenceFilters.filterInputs(ViewChildrenSequence(root, 1))) {
                    input.setErrorBackgroundColor(color)
                }
            }
        }

        with(binding) {
            buttonBack.setOnClickListener(SportunityChangePasswordClickListener(this@VeldezoChangePasswordFragment, 0))

            // Restore last values
            currentPasswordInputEditText.setText(viewModel.currentPassword)
            // setText goes through the input wrapper, while c_2.H is given the inner editText with
            // callback 0; the new-password field repeats this with callback 1.
            c_2.H(
                currentPasswordInputEditText.editText,
                SportunityChangePasswordCallback(this@VeldezoChangePasswordFragment, 0)
            )
            newPasswordInputEditText.setText(viewModel.newPassword)
            c_2.H(
                newPasswordInputEditText.editText,
                SportunityChangePasswordCallback(this@VeldezoChangePasswordFragment, 1)
            )
            buttonResetPassword.setOnClickListener(SportunityChangePasswordClickListener(this@VeldezoChangePasswordFragment, 1))
        }

        // Listeners
        viewModel.passwordLoading
            .observe(viewLifecycleOwner, CallbackObserver(SportunityChangePasswordCallback(this, 2), 4))

        // Index 3 handles the new-password error and index 4 the current-password error; each uses
        // CallbackObserver mode 4 and ends with the view lifecycle.
        viewModel.newPasswordError.observe(
            viewLifecycleOwner,
            CallbackObserver(SportunityChangePasswordCallback(this, 3), 4)
        )
        viewModel.currentPasswordError.observe(
            viewLifecycleOwner,
            CallbackObserver(SportunityChangePasswordCallback(this, 4), 4)
        )
    }

    companion object {
        /**
         * Null extras become Bundle.EMPTY, so arguments is never null.
         */
        fun newInstance(extras: Bundle?): VeldezoChangePasswordFragment =
            VeldezoChangePasswordFragment().apply {
                arguments = extras ?: Bundle.EMPTY
            }
    }

}
