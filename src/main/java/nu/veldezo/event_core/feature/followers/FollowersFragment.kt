/*
 * Shows the user's followers in a list with pull-to-refresh, and lets the user remove a follower
 * after confirming in a dialog. The adapter is built once with two callbacks from this fragment: a
 * remove request opens the dialog, and its other callback asks the view model for the next page.
 * The view model's followers and loading state are observed with the view lifecycle, so they
 * update the list and the spinner only while a view exists.
 */
package nu.veldezo.event_core.feature.followers

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.viewModels
import com.davemorrissey.labs.subscaleview.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import followers.FollowersAdapter
import followers.FollowersViewModel
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.databinding.FragmentFollowersBinding
import theme.ThemeColors
import util.ThemeAttrs

@AndroidEntryPoint
class FollowersFragment : Hilt_FollowersFragment() {

    private val binding: FragmentFollowersBinding by b_2.i0(this, FragmentFollowersBinding::bind) { binding ->
        binding.recyclerView.adapter = null
    }
    val viewModel: FollowersViewModel by viewModels()
    val navController by g_2.K(this)

    /**
     * A field, so it is created once for the fragment and handed to each new RecyclerView in
     * onViewCreated.
     */
    private val followersAdapter = FollowersAdapter(
        !ThemeColors.isThemed(),
        ::showRemoveFollowerDialog,
        ::loadNextPage,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            navController.navigateUp()
        }

        binding.refreshLayout.apply {
            // The spinner gets the resolved primary color only when ThemeColors reports no theme;
            // otherwise it keeps its default colors.
            if (!ThemeColors.isThemed()) {
                setColorSchemeColors(ThemeAttrs.resolveColor(R.attr.colorPrimary, this))
            }
            setOnRefreshListener { viewModel.refresh() }
        }

        binding.recyclerView.apply {
            adapter = followersAdapter
        }

        viewModel.followers.observe(viewLifecycleOwner) { followersAdapter.submitList(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it }
    }

    /**
     * The follower is removed only on OK; Cancel has no listener, so it just closes the dialog.
     */
    private fun showRemoveFollowerDialog(follower: Follower) {
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.removeFollower(follower) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun loadNextPage() {
        viewModel.loadNextPage()
    }
}
