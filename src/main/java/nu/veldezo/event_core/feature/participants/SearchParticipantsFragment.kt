/*
 * Builds a text search over participants: a query field feeds the fragment's
 * ParticipantsViewModel, whose visible participants fill a paged results list under a
 * pull-to-refresh layout. onViewCreated wires insets, buttons, the query field and its editor
 * action, then observes loading state, results and the activity-wide favourite states against the
 * view lifecycle. onDestroyView detaches the results adapter before the view goes away, since the
 * adapter is a field kept for the fragment's whole life.
 */
package nu.veldezo.event_core.feature.participants

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import handlers.FavouriteStatesObserver
import app.timeline.ScrollToTopListener
import login.CallbackObserver
import nu.veldezo.event_core.databinding.FragmentSearchParticipantsBinding
import app.participants.ParticipantsAdapter
import app.participants.ParticipantsViewModel
import app.participants.SearchEditorActionListener
import app.participants.SearchParticipantsClickListener
import app.participants.SearchParticipantsHandler
import app.participants.SearchParticipantsListener
import participants.SearchParticipantsPagingListener
import app.event.tasks.StartupViewModel
import theme.ThemeColors
import viewbinding.ViewBindingCallback

@AndroidEntryPoint
class SearchParticipantsFragment : nu.veldezo.event_core.feature.ranking.EventFragment(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.fragment_search_participants) {

    val binding by b_2.i0(this, FragmentSearchParticipantsBinding::bind, ViewBindingCallback(17))
    val viewModel: ParticipantsViewModel by viewModels()
    private val startupViewModel: StartupViewModel by activityViewModels()

    val fragmentScope by g_2.K(this)

    /**
     * Created with the fragment, so it survives view recreation and is reattached to each new
     * resultsList in onViewCreated.
     */
    val resultsAdapter = ParticipantsAdapter(
        this,
        onParticipantClick = SearchParticipantsHandler(this, 1),
        onEmptyAction = SearchParticipantsPagingListener(this, 0),
        onLoadNext = SearchParticipantsPagingListener(this, 1),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This adapter instance is created but never used
        ParticipantsAdapter(
            this,
            onParticipantClick = SearchParticipantsHandler(this, 1),
            onEmptyAction = SearchParticipantsPagingListener(this, 0),
            onLoadNext = SearchParticipantsPagingListener(this, 1),
        )

        binding.apply {
            ViewCompat.setOnApplyWindowInsetsListener(root, SearchParticipantsListener(this@SearchParticipantsFragment))
            back.setOnClickListener(SearchParticipantsClickListener(this@SearchParticipantsFragment, 0))
            logoView.setImageTintList(ThemeColors.tintList())
            clear.setOnClickListener(SearchParticipantsClickListener(this@SearchParticipantsFragment, 1))
            c_2.H(query, SearchParticipantsHandler(this@SearchParticipantsFragment, 0))

            refreshLayout.setOnRefreshListener(
                SearchParticipantsListener(this@SearchParticipantsFragment)
            )

            resultsList.apply {
                setOnScrollChangeListener(ScrollToTopListener(this@SearchParticipantsFragment, 5))
                adapter = resultsAdapter
            }

            // Handles the keyboard action of the query field, separately from the handler attached
            // to the same field above.
            query.setOnEditorActionListener(SearchEditorActionListener(this@SearchParticipantsFragment))
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // afresh, without duplicates, when it is recreated.
        viewModel.isLoading.observe(
            viewLifecycleOwner, CallbackObserver(
                SearchParticipantsHandler(
                    this,
                    2
                ),
                6
            )
        )

        // Results come from visibleParticipants and go to a handler holding this fragment, which
        // can reach resultsAdapter.
        viewModel.visibleParticipants.observe(
            viewLifecycleOwner, CallbackObserver(
                SearchParticipantsHandler(
                    this,
                    3
                ),
                6
            )
        )

        b_2.Q(
            startupViewModel.favouriteStates,
            viewLifecycleOwner,
            FavouriteStatesObserver(24, this)
        )
    }

    override fun onDestroyView() {
        // Binds again from the current view instead of using the binding property, and view?.let
        // makes this do nothing when no view exists. Setting the adapter to null makes the
        // RecyclerView drop its link to resultsAdapter, which lives on in the fragment after the
        // view is gone.
        view?.let { FragmentSearchParticipantsBinding.bind(it).resultsList.adapter = null }
        super.onDestroyView()
    }
}
