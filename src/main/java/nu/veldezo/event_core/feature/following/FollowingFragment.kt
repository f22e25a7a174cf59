/*
 * Lists the participants the user follows, lets a row be swiped away to unfollow it, and offers
 * add and scan-QR buttons that lead to the participant search and the QR scanner. onViewCreated
 * asks the view model for fresh locations and then observes its loading, participant, emptiness
 * and opened-participant data, which drive the spinner, the list, the empty state and navigation.
 * The add and scan buttons appear both in the toolbar and in the empty state. Each pair shares one
 * click handler, which logs an analytics event before navigating.
 */
package nu.veldezo.event_core.feature.following

import analytics.EventProperties
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import ui.following.FollowingViewModel
import navigation.NavigationHelper.navigate as navigateSafely
import nu.veldezo.event_core.databinding.FragmentFollowingBinding
import app.participants.ParticipantsAdapter
import app.event.tasks.StartupViewModel
import app.ui.content2.SwipeCallback
import theme.ThemeColors

@AndroidEntryPoint
class FollowingFragment : Hilt_FollowingFragment() {

    val binding: FragmentFollowingBinding by b_2.i0(this, FragmentFollowingBinding::bind) { binding ->
        binding.recyclerView.adapter = null
    }
    private val viewModel: FollowingViewModel by viewModels()
    private val startupViewModel: StartupViewModel by activityViewModels()
    val navController by g_2.K(this)

    /**
     * Created once for the fragment. A row tap goes to viewModel.openParticipant, and the result
     * returns through the openedParticipant observer below.
     */
    val followingAdapter = ParticipantsAdapter(
        this,
        !ThemeColors.isThemed(),
        onParticipantClick = { participant -> viewModel.openParticipant(participant) },
    )

    /**
     * Lives as long as the fragment, but its lambda reads binding, so it is only safe to call
     * while a view exists.
     */
    val swipeTouchHelper = SwipeCallback(::onSwiped) { isSwiping ->
        // Avoid pull-to-refresh while an item is being swiped
        binding.refreshLayout.isEnabled = !isSwiping
    }

    private fun onAddClick() {
        viewModel.analytics.tracker.track(AnalyticsEvent("following_click_add", EventProperties(null, 3)))
        navigateSafely(R.id.action_favoritesFragment_to_findParticipantsFragment, navController)
    }

    private fun onScanQrClick() {
        viewModel.analytics.tracker.track(AnalyticsEvent("following_click_scan_qr", EventProperties(null, 3)))
        navigateSafely(R.id.action_favoritesFragment_to_scanQrFragment, navController)
    }

    /**
     * Only the position reaches the view model, so the unfollow depends on the adapter's order
     * matching the participants list it was given.
     */
    private fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        viewModel.unfollow(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsEvent("following_view", EventProperties(null, 3)))

        // Only the top system-bar inset becomes padding. The insets are returned unchanged rather
        // than consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBars.top)
            insets
        }
        binding.backButton.setOnClickListener { navController.navigateUp() }

        // These toolbar buttons are shown only when ThemeColors reports a theme, the same
        // condition used for the empty-state buttons.
        binding.addActionButton.apply {
            imageTintList = ThemeColors.tintList()
            isVisible = ThemeColors.isThemed()
            setOnClickListener { onAddClick() }
        }
        binding.scanActionButton.apply {
            imageTintList = ThemeColors.tintList()
            isVisible = ThemeColors.isThemed()
            setOnClickListener { onScanQrClick() }
        }

        binding.refreshLayout.setOnRefreshListener { viewModel.refreshParticipantLocations() }

        binding.recyclerView.apply {
            // Each new view gets its own ItemTouchHelper, but all of them wrap the same
            // fragment-level callback.
            ItemTouchHelper(swipeTouchHelper).attachToRecyclerView(this)
            adapter = followingAdapter
        }

        binding.emptyState.apply {
            addButton.isVisible = ThemeColors.isThemed()
            scanButton.isVisible = ThemeColors.isThemed()
            addButton.setOnClickListener { onAddClick() }

            scanButton.iconTint = ThemeColors.tintList()
            scanButton.setTextColor(ThemeColors.textColors())
            scanButton.setOnClickListener { onScanQrClick() }
        }

        // A refresh runs on every view creation, including a return from the back stack. The
        // observers are added afterwards, but LiveData still hands them its latest value when they
        // start.
        viewModel.refreshParticipantLocations()

        viewModel.isLoading.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
        viewModel.participants.observe(viewLifecycleOwner) { followingAdapter.submitList(it) }
        // Only the empty state is toggled here; the list itself is not hidden, so an empty list
        // shows under it.
        viewModel.isEmpty.observe(viewLifecycleOwner) { binding.emptyState.root.isVisible = it }
        // A tapped row opens the participant's detail
        viewModel.openedParticipant.observe(viewLifecycleOwner) { app.navigation.navigateSafely(navController, it.id) }
    }
}
