/*
 * Runs the multi-page profile setup in a ViewPager2 that only code can page, with back and next
 * buttons, a page indicator and a start-number help link. Its ProfileRoleViewModel comes from a
 * ViewModelLazy that takes its store, factory and creation extras from one lazily resolved owner.
 * onCreate adds a back-press callback and a "request_pincode_set" result listener. onViewCreated
 * configures the pager and controls, then observes the activity event state and three view model
 * streams. The injected ProfileSetupState is also exposed through nullable accessors that read
 * null until injection.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.ViewModelLazy
import app.dispatch3.ActionDispatcher
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.activityViewModels
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import config.ConfigStore
import app.event.tasks.StartupViewModel
import factories.ViewModelFactoryLambda
import app.text.MultiActionFunction
import insets.WindowInsetsListener
import javax.inject.Inject
import n2.M_2
import nu.veldezo.event_core.databinding.FragmentProfileSetupBinding
import app.article.ViewModelOwnerLambda
import app.fragment.glue.DispatchingPageCallback
import profilesetup.BackPressedCallback
import app.profile.startnumber.ProfileRoleViewModel
import app.profile.startnumber.ProfileSetupBinder
import profilesetup.ProfileSetupClickListener
import app.profile.startnumber.ProfileSetupLambda
import app.profile.startnumber.ProfileSetupState
import app.profile.startnumber.ProfileSetupViewModelLambda
import results.FragmentResults
import theme.ThemeColors

class ProfileSetupFragment : Hilt_ProfileSetupFragment() {

    /**
     * This is field-injected, so reading it before injection throws
     * UninitializedPropertyAccessException; profileSetupStateAdapter checks isInitialized to avoid
     * that.
     */
    @Inject
    lateinit var state: ProfileSetupState

    internal val binding: FragmentProfileSetupBinding by b_2.i0(this, ProfileSetupBinder, ProfileSetupLambda(this, 3))

    // View model whose store comes from a lazily resolved owner
    internal val viewModel: ProfileRoleViewModel by run {
        // Wrapping the owner in lazy defers its lookup until viewModel is first read. All three
        // ViewModelLazy lambdas share this one owner, so the store, the factory and the extras
        // always belong to the same owner.
        val owner = lazy(ProfileSetupViewModelLambda(this, 3))
        ViewModelLazy(
            ProfileRoleViewModel::class,
            ViewModelOwnerLambda(owner, 28) as () -> androidx.lifecycle.ViewModelStore,
            ViewModelFactoryLambda(4, this, owner),
            ViewModelOwnerLambda(owner, 29) as () -> androidx.lifecycle.viewmodel.CreationExtras
        )
    }

    internal val eventViewModel: StartupViewModel by activityViewModels()

    // Resolved lazily on first access
    internal val fragmentScope = g_2.K(this)
    private val configStore: ConfigStore by fragmentScope

    /**
     * A single callback instance is kept in a field, so the object registered with the pager stays
     * reachable from the fragment.
     */
    internal val pageChangeCallback = DispatchingPageCallback(2, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intercept back presses
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(true))

        // Pin result callback
        FragmentResults.setListener(this, "request_pincode_set", MultiActionFunction(6, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Apply insets
        M_2.m(binding.root, WindowInsetsListener(24, this))

        binding.run {
            // Swiping is disabled, so pages change only through code such as the back and next
            // click listeners.
            viewPager.isUserInputEnabled = false
            // Keeping three pages on each side alive lets the setup pages keep their views and
            // entered state while the user moves between them.
            viewPager.offscreenPageLimit = 3
            viewPager.registerOnPageChangeCallback(pageChangeCallback)

            pageIndicator.selectedColor = ThemeColors.color()
            pageIndicator.unselectedColor = requireContext().getColor(R.color.color_on_background_40)

            backButton.setOnClickListener(ProfileSetupClickListener(this@ProfileSetupFragment, 0))

            nextButton.setOnClickListener(ProfileSetupClickListener(this@ProfileSetupFragment, 1))

            // "What is my start number?" (shown on the start-number page) opens its help sheet
            startNumberInfo.setOnClickListener { configStore.navigate(R.id.startNumberInfoBottomSheetFragment) }
        }

        b_2.O(eventViewModel.eventState, viewLifecycleOwner, ActionDispatcher(4, this))

        // ProfileSetupLambda kinds 0, 1 and 2 handle the three streams, while kind 3 serves as the
        // binding callback above.
        viewModel.state.observe(viewLifecycleOwner, ProfileSetupLambda(this, 0))
        viewModel.stateEvent.observe(viewLifecycleOwner, ProfileSetupLambda(this, 1))
        viewModel.progressEvent.observe(viewLifecycleOwner, ProfileSetupLambda(this, 2))
    }
    // The setup pager's adapter, set for each emitted profile (ActionDispatcher kind 4): it is
    // the [state] the page observer reads (ProfileSetupLambda kind 0), under the names the pager's
    // callbacks read it by.
    internal var profileSetupStateAdapter: ProfileSetupState?
        get() = if (this::state.isInitialized) state else null
        set(value) { if (value != null) state = value }
    /**
     * This reads the same value as profileSetupStateAdapter: null before injection or assignment.
     * Because that setter ignores null, once a state is present it can be replaced but never
     * cleared; for example, assigning null leaves the current state in place.
     */
    internal val pagerAdapter: ProfileSetupState? get() = profileSetupStateAdapter
}
