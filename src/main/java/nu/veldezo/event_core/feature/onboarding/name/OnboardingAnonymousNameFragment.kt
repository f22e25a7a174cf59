/*
 * Lets the user choose a name during onboarding. The text field is filled once from the name view
 * model's current value and then reports every edit back to it. The create-profile button launches
 * the view model's save step with an OnboardingNameNavigation bound to this fragment. The view
 * model's loading and error streams then drive the button's progress state and the field's error,
 * and the back button navigates up.
 */
package nu.veldezo.event_core.feature.onboarding.name

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentOnboardingAnonymousNameBinding
import onboarding.OnboardingAnonymousNameArgs
import onboarding.OnboardingNameNavigation
import onboarding.OnboardingNameViewModel
import onboarding.save
import theme.ThemeColors

@AndroidEntryPoint
class OnboardingAnonymousNameFragment : Hilt_OnboardingAnonymousNameFragment() {
    /**
     * Kept as a field so the navArgs delegate object can be reached directly. args reads through
     * it lazily, and reading it while the fragment has no arguments fails.
     */
    @JvmField internal val sharedViewModel = navArgs<OnboardingAnonymousNameArgs>()
    private val args by sharedViewModel
    val binding by b_2.i0(this, FragmentOnboardingAnonymousNameBinding::bind) { }
    private val viewModel by viewModels<OnboardingNameViewModel>()
    @JvmField internal val contextHolder = g_2.K(this)
    private val navController by contextHolder

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        with(binding) {
            // The text is set before the change listener is attached, so filling in the stored
            // name does not echo back through onNameChanged.
            input.setText(viewModel.name.value)
            // Null text becomes an empty string, so onNameChanged always gets a non-null name.
            input.editText.doAfterTextChanged { text ->
                viewModel.onNameChanged(text?.toString().orEmpty())
            }

            buttonBack.setOnClickListener {
                navController.navigateUp()
            }

            buttonCreateProfile.apply {
                setTextColor(ThemeColors.button())
                setOnClickListener {
                    // The save runs in viewModelScope rather than a view-bound scope, so it keeps
                    // running if the view is destroyed mid-save.
                    viewModel.viewModelScope.launch { viewModel.save(OnboardingNameNavigation(this@OnboardingAnonymousNameFragment, 1)) }
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.buttonCreateProfile.isInProgress = loading
        }

        // Only non-null errors reach the field. A null error leaves any earlier message in place.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                binding.input.setError(it)
            }
        }
    }

    companion object {
        /** The delegated properties' metadata as the Java callers fetch it (none is read). */
        @JvmField
        val propertyDelegates: Array<reflect.FragmentProperty> = arrayOf()
    }
}
