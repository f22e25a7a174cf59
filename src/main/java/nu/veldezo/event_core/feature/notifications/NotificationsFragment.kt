package nu.veldezo.event_core.feature.notifications

import analytics.EventData
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.google.android.gms.measurement.internal.T_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import list.ListScrollListener
import notifications.NotificationsAdapter
import app.notifications.NotificationsViewModel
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
     * notification's detail, mark all notifications seen and retry after a failed load.
     */
    private val adapter = NotificationsAdapter(
        { notification ->
            // View notification detail
            navController.navigate(
                R.id.action_notificationsFragment_to_notificationDetailFragment,
                bundleOf("notification" to notification)
            )
        },
        {
            viewModel.markAllNotificationsSeen()
        },
        {
            viewModel.retry()
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Log
        viewModel.analytics.tracker.log(T_2("notifications_view", EventData()))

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
            navController.navigate(R.id.pushSettingsFragment)
        }

        // Pull to refresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshNotifications(pullToRefresh = true)
        }

        // Adapter
        binding.recyclerView.h(ListScrollListener(3, this))
        binding.recyclerView.setAdapter(adapter)

        // Load data
        viewModel.pagedData.observe(viewLifecycleOwner) {
            // submitData suspends until the next paging data replaces this one. Running it in the
            // view lifecycle scope cancels it when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.submitData(it)
            }
        }

        // Stop refreshing indicator after completing refresh
        viewModel.loadState.observe(viewLifecycleOwner) { combinedLoadState ->
            binding.swipeRefreshLayout.isRefreshing = combinedLoadState.refresh is LoadState.Loading
        }
    }
}
