/*
 * Runs the same login flow as MaterialLoginFragment on VeldezoInput wrappers, passing each
 * wrapper's inner editText and a text-change callback to c_2.H. A configured color, when present,
 * tints the logo, title, password icon, buttons, loading indicator and the error background of
 * VeldezoInput children. Field edits reach AuthViewModel through setEmail and setPassword, its
 * LiveData drives the shown email and field errors, and submit sends the current field text to
 * login2FA.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.c_2
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import app.auth.IndexedIntArray
import com.bumptech.glide.d_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FragmentSportunityLoginBinding
import nu.veldezo.shared.components.VeldezoInput
import org.koin.core.Koin
import source.DataSource

/**
 * Veldezo-styled login form; same flow as the Material variant but using VeldezoInput
 * wrappers.
 */
class VeldezoLoginFragment : Fragment(R.layout.fragment_veldezo_login), DataSource {

    companion object {
        /**
         * A null bundle becomes Bundle.EMPTY, so arguments is never null when
         * provideLoginViewModel receives it.
         */
        fun newInstance(args: Bundle?) = VeldezoLoginFragment().apply {
            arguments = args ?: Bundle.EMPTY
        }
    }

    private val binding by b_2.i0(this, FragmentSportunityLoginBinding::bind) {}
    /**
     * Built on first access, the setText call in onViewCreated; NONE skips synchronization, so it
     * relies on single-thread access.
     */
    private val viewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) {
        provideLoginViewModel(arguments)
    }

    private val configuration by lazy { config<IndexedIntArray>() }

    override val imageLoader: Koin
        get() = d_2.n()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The position value is used as a color int; when null, no tint and no error background
        // below is applied.
        configuration.position?.let { value ->
            val color = value
            val colorStateList = ColorStateList.valueOf(color)
            // Apply the primary color to views that accept it
            binding.logo.imageTintList = colorStateList
            binding.title.setTextColor(color)
            // The wrapper tints its own icon, unlike the Material variant's compound drawable
            // tint.
            binding.password.setIconTint(color)
            binding.submitButton.backgroundTintList = ColorStateList.valueOf(color)
            // The pressed state set must stay first, because ColorStateList uses the first
            // matching entry; its color comes from d2.c_2.e with 130.
            binding.forgotPasswordButton.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(-android.R.attr.state_pressed),
                    ),
                    intArrayOf(
                        d2.c_2.e(color, 130),
                        color,
                    ),
                ),
            )
            binding.loadingIndicator.indeterminateTintList = ColorStateList.valueOf(color)
            // Only direct children of the root are searched; nested VeldezoInput fields keep
            // their error background.
            binding.root.children.filterIsInstance<VeldezoInput>().forEach { field ->
                field.setErrorBackgroundColor(color)
            }
        }
        binding.logo.setOnClickListener { onDebugLayoutClicked() }

        binding.email.setText(viewModel.email)
        // The inner editText is passed, not the VeldezoInput wrapper; the wrapper is filled first
        // from the view model.
        c_2.H(binding.email.editText, ::onEmailTextChanged)

        binding.password.setText(viewModel.password)
        c_2.H(binding.password.editText, ::onPasswordTextChanged)

        binding.submitButton.setOnClickListener { onSubmitButtonClicked() }
        binding.forgotPasswordButton.setOnClickListener { onForgotPasswordButtonClicked() }

        viewModel.emailLiveData.observe(viewLifecycleOwner, ::onEmailChanged)
        viewModel.emailError.observe(viewLifecycleOwner, ::onEmailErrorChanged)
        viewModel.passwordError.observe(viewLifecycleOwner, ::onPasswordErrorChanged)
    }

    private fun onEmailChanged(value: String) {
        binding.email.setText(value)
    }

    private fun onEmailErrorChanged(value: Int?) {
        // Errors go through the wrapper's setError with the resolved string; a null resource id
        // clears it.
        binding.email.setError(value?.let(::getString))
    }

    private fun onPasswordErrorChanged(value: Int?) {
        binding.password.setError(value?.let(::getString))
    }

    /**
     * Text is read from the wrappers at click time, not from the values stored in the view model.
     */
    private fun onSubmitButtonClicked() {
        // Submit request and wait for observables to return errors or success
        viewModel.login2FA(binding.email.getText(), binding.password.getText())
    }

    private fun onForgotPasswordButtonClicked() {
        FoundationIntent.forgotPassword(requireContext())
    }

    private fun onEmailTextChanged(value: String) {
        viewModel.setEmail(value)

        // A valid email clears the wrapper's error; invalid text leaves any shown error in place
        // until emailError changes it.
        if (value.isValidEmail()) {
            binding.email.clearError()
        }
    }

    private fun onPasswordTextChanged(value: String) {
        viewModel.setPassword(value)
    }

    private fun onDebugLayoutClicked() {
        // The debug menu is anchored to the logo and its handler calls activateLayoutDebug.
        popupMenu(requireActivity(), R.menu.menu_layout_debug, binding.logo) {
            activateLayoutDebug()
        }
    }
}
