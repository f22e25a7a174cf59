/*
 * Runs one of two participant-search actions for a fragment, chosen by an action code fixed at
 * construction. Code 0 navigates to settings, and any other code asks the fragment's view model
 * for the next page of results. In that case it launches a SearchParticipantsJob in the view
 * model's scope with the pagination's next link. Each call returns Unit.
 */
package app.participants;

import androidx.lifecycle.s0_2;

import app.accessibility.HashCombiner;
import app.coroutine.CoroutineLauncher;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import functions.Function0;

import androidx.navigation.NavController;

import nu.veldezo.event_core.feature.participants.FindParticipantsFragment;
import nu.veldezo.shared.data.model.Pagination;

import reflect.FragmentProperty;

public final class FindParticipantsAction implements Function0 {
    public final int action;
    public final FindParticipantsFragment fragment;

    public FindParticipantsAction(FindParticipantsFragment findParticipantsFragment, int action) {
        this.action = action;
        this.fragment = findParticipantsFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int action = this.action;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FindParticipantsFragment fragment = this.fragment;
        switch (action) {
            // Action 0 opens the settings screen through the NavController held in the fragment's
            // scope.
            case 0: {
                FragmentProperty[] properties = FindParticipantsFragment.bindingProperties;
                HashCombiner.navigate(R.id.action_findParticipantsFragment_to_settingsFragment, (NavController) fragment.fragmentScope.getValue());
                return unit;
            }
            default: {
                FragmentProperty[] properties = FindParticipantsFragment.bindingProperties;
                FindParticipantsViewModel viewModel = fragment.getViewModel();
                Pagination pagination = viewModel.pagination;
                // A null pagination or a null next link means there is no further page, so nothing
                // is launched and Unit is still returned.
                if (pagination != null) {
                    String str = pagination.links.next;
                    if (str != null) {
                        CoroutineLauncher.launch(s0_2.l(viewModel), null, null, new SearchParticipantsJob(viewModel, str, null), 3);
                    }
                }
                return unit;
            }
        }
    }
}
