/*
 * Runs one of two participant-list actions for a fragment, chosen by an action code fixed at
 * construction. Code 0 navigates to settings, and any other code loads the next page of
 * participants. For that, it launches a LoadParticipantsPageJob in the view model's scope with the
 * pagination's next link. Each call returns Unit.
 */
package app.participants;

import androidx.lifecycle.s0_2;

import app.accessibility.HashCombiner;
import app.coroutine.CoroutineLauncher;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import functions.Function0;

import androidx.navigation.NavController;

import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment;
import nu.veldezo.shared.data.model.Pagination;

import reflect.FragmentProperty;

public final class SearchParticipantsAction implements Function0 {
    public final int action;
    public final SearchParticipantsFragment fragment;

    public SearchParticipantsAction(SearchParticipantsFragment searchParticipantsFragment, int action) {
        this.action = action;
        this.fragment = searchParticipantsFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int action = this.action;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SearchParticipantsFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                FragmentProperty[] properties = SearchParticipantsFragment.bindingProperties;
                // Action 0 opens the settings screen through the NavController held in the
                // fragment's scope.
                HashCombiner.navigate(R.id.action_searchParticipantsFragment_to_settingsFragment, (NavController) fragment.fragmentScope.getValue());
                return unit;
            }
            default: {
                FragmentProperty[] properties = SearchParticipantsFragment.bindingProperties;
                ParticipantsViewModel viewModel = fragment.getViewModel();
                Pagination pagination = viewModel.pagination;
                // When pagination is null or has no next link, no more pages exist, so no job
                // starts and Unit is returned as usual.
                if (pagination != null) {
                    String str = pagination.links.next;
                    if (str != null) {
                        CoroutineLauncher.launch(s0_2.l(viewModel), null, null, new LoadParticipantsPageJob(viewModel, str, null), 3);
                    }
                }
                return unit;
            }
        }
    }
}
