/*
 * Shows the email address passed in through the navigation arguments and lets the user ask for a
 * validation email to be sent to it. The action button calls the view model. The view model's
 * emailSentEvents and errorState come back as short and long snackbars, and the back button
 * navigates up.
 */
package nu.veldezo.event_core.feature.email_validation

import android.os.Bundle
import android.support.v4.media.session.viewBinding
import android.view.View
import androidx.camera.core.impl.utils.executor.lazyNavController
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import emailvalidation.EmailInfoViewModel
import emailvalidation.EmailValidationViewModel
import nu.veldezo.event_core.databinding.FragmentEmailValidationBinding
import theme.ThemeColors

@AndroidEntryPoint
class EmailValidationFragment : Hilt_EmailValidationFragment() {

    val binding by viewBinding(FragmentEmailValidationBinding::bind)
    private val viewModel by viewModels<EmailValidationViewModel>()
    private val navController by lazyNavController()
    private val infoViewModel by navArgs<EmailInfoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the system bar insets so the content stays clear of the status and
        // navigation bars. The same insets are returned, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.icon.imageTintList = ThemeColors.tint()

        // The address comes only from the navigation arguments, not from the view model.
        binding.messageText.text = infoViewModel.email

        binding.progressBar.indeterminateTintList = ThemeColors.tint()

        binding.backButton.setOnClickListener { navController.navigateUp() }

        binding.actionButton.apply {
            setTextColor(ThemeColors.textColor())
            setOnClickListener { viewModel.sendValidationEmail() }
        }

        viewModel.emailSentEvents.observe(viewLifecycleOwner) {
            Snackbar.make(binding.root, R.string.sent, Snackbar.LENGTH_SHORT).show()
        }
        // A null error state is skipped. Any non-null value is shown for the long duration.
        viewModel.errorState.observe(viewLifecycleOwner) { state ->
            state?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show() }
        }
    }
}
