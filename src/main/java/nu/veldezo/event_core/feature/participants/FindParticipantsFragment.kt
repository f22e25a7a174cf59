/*
 * Builds the participant finder screen: a header with back, display-mode toggle and clear buttons,
 * a list of races and a paged list of participant results under a pull-to-refresh layout. Both
 * adapters are created with the fragment, while listeners and observers are attached again each
 * time onViewCreated runs. Data flows from the fragment-scoped ParticipantsViewModel2 and the
 * activity-scoped StartupViewModel into handlers that hold this fragment, so they can reach its
 * binding, adapters and view models.
 */
package nu.veldezo.event_core.feature.participants

import analytics.EventProperties
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import handlers.FavouriteStatesObserver
import app.timeline.ScrollToTopListener
import login.CallbackObserver
import nu.veldezo.event_core.databinding.FragmentFindParticipantsBinding
import app.participants.FindParticipantsClickListener
import app.participants.FindParticipantsHandler
import app.participants.FindParticipantsInsetsListener
import participants.FindParticipantsPagingListener
import app.participants.ParticipantsAdapter
import app.participants.ParticipantsViewModel2
import app.participants.RaceFilterAdapter
import app.event.tasks.StartupViewModel
import theme.ThemeColors
import viewbinding.ViewBindingCallback

@AndroidEntryPoint
class FindParticipantsFragment : nu.veldezo.event_core.feature.ranking.EventFragment(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.fragment_find_participants) {

    val binding by b_2.i0(this, FragmentFindParticipantsBinding::bind, ViewBindingCallback(14))
    val viewModel: ParticipantsViewModel2 by viewModels()
    /**
     * Scoped to the activity, so this screen observes the same profile and favourite states as
     * other screens in that activity, while viewModel above belongs to this fragment alone.
     */
    private val startupViewModel: StartupViewModel by activityViewModels()

    val fragmentScope by g_2.K(this)

    /**
     * Built as a field rather than in onViewCreated, so the adapter and its contents outlive a
     * recreated view; racesList is given it below.
     */
    val participantsAdapter =
        RaceFilterAdapter(FindParticipantsHandler(this, 5))

    /**
     * Each callback is a separate instance holding this fragment, so it can reach the fragment's
     * state when the adapter invokes it.
     */
    val resultsAdapter =
        ParticipantsAdapter(
            this,
            onParticipantClick = FindParticipantsHandler(this, 1),
            onEmptyAction = FindParticipantsPagingListener(this, 0),
            onLoadNext = FindParticipantsPagingListener(this, 1),
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so coming back from the back stack, which recreates the
        // view, logs the event again.
        viewModel.analytics.tracker.logEvent(
            AnalyticsEvent("find_participants_view", EventProperties(null, 3))
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, FindParticipantsInsetsListener(this))

        // region header
        binding.apply {
            back.setOnClickListener(FindParticipantsClickListener(this@FindParticipantsFragment, 1))

            // Stops the layout transition of displayMode from also animating its parent views when
            // its children change.
            displayMode.layoutTransition.setAnimateParentHierarchy(false)
            toggle.apply {
                imageTintList = ThemeColors.tintList()
                setOnClickListener(FindParticipantsClickListener(this@FindParticipantsFragment, 2))
            }

            selection.imageTintList = ThemeColors.tintList()
            clear.setOnClickListener(FindParticipantsClickListener(this@FindParticipantsFragment, 0))
        }
        //endregion

        // region main content
        binding.apply {
            refreshLayout.setOnRefreshListener(
                FindParticipantsInsetsListener(this@FindParticipantsFragment)
            )

            racesList.adapter = participantsAdapter

            resultsList.apply {
                setOnScrollChangeListener(ScrollToTopListener(this@FindParticipantsFragment, 4))
                adapter = resultsAdapter
            }
        }
        //endregion

        // region setup data observers
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            CallbackObserver(FindParticipantsHandler(this, 0), 5)
        )
        // Like the loading observer above, each observer is tied to viewLifecycleOwner, so it is
        // removed when the view is destroyed and a recreated view gets no duplicate callbacks.
        viewModel.races.observe(
            viewLifecycleOwner,
            CallbackObserver(FindParticipantsHandler(this, 2), 5)
        )
        viewModel.participants.observe(
            viewLifecycleOwner,
            CallbackObserver(FindParticipantsHandler(this, 3), 5)
        )
        startupViewModel.profileLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(FindParticipantsHandler(this, 4), 5)
        )
        // Favourite states are observed through a separate helper, still against the view
        // lifecycle owner.
        b_2.Q(
            startupViewModel.favouriteStates,
            viewLifecycleOwner,
            FavouriteStatesObserver(23, this)
        )

        //endregion
    }
}
