package nu.veldezo.event_core.feature.notifications

import analytics.EventData
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import list.ListScrollListener
import notifications.NotificationsAdapter
import app.notifications.NotificationsFragmentCallback
import app.notifications.NotificationsViewModel
import app.notifications.loadNextPage
import nu.veldezo.event_core.databinding.FragmentNotificationsBinding

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    /**
     * The cleanup block clears the RecyclerView adapter when the binding is released, so the view
     * does not keep holding the adapter.
     */
    val binding by b_2.i0(this, FragmentNotificationsBinding::bind) { it.recyclerView.adapter = null }
    val viewModel: NotificationsViewModel by viewModels()
    val navController by g_2.K(this)

    /**
     * The adapter is created with the fragment and survives view recreation. Its callbacks open a
     * notification's target, reload after the empty state is tapped and load the next page when
     * the loading row is shown.
     */
    val adapter = NotificationsAdapter(
        { notification ->
            // Opens the notification's own screen (article, results, participant or its target)
            NotificationsFragmentCallback(this, 0).invoke(notification)
        },
        {
            viewModel.refresh()
        },
        {
            viewModel.pagination?.links?.next?.let { next ->
                lifecycleScope.launch { viewModel.loadNextPage(next) }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Log
        viewModel.dispatcher.tracker.track(AnalyticsEvent("notifications_view", EventData()))

        // Apply padding for the status bar and the navbar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        // Settings btn
        binding.settingsButton.setOnClickListener {
            navController.navigate(R.id.settingsFragment)
        }

        // Pull to refresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // Adapter
        binding.recyclerView.addOnScrollListener(ListScrollListener(3, this))
        binding.recyclerView.setAdapter(adapter)

        // Load data: the list is grouped into recent and earlier notifications
        viewModel.notifications.observe(viewLifecycleOwner) { NotificationsFragmentCallback(this, 2).invoke(it) }

        // Stop refreshing indicator after completing refresh
        viewModel.isLoading.observe(viewLifecycleOwner) { NotificationsFragmentCallback(this, 1).invoke(it) }
    }
}
