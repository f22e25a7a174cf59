/*
 * Performs one of three click actions on the ranking search screen, selected by the caseId given
 * at construction. Case 0 loads the page before the current one and case 1 the page after it, each
 * only when the view model holds a token for that direction, in a coroutine started through
 * CoroutineLauncher. Any other caseId navigates to settings.
 */
package app.ranking;

import androidx.lifecycle.s0_2;

import app.coroutine.CoroutineLauncher;
import app.functions.Thunk;
import app.navigation.ConfigStore;
import app.reflect.PropertyReference;
import app.util.HashCombiner;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import kotlin.Unit;

import nu.veldezo.event_core.feature.ranking.SearchRankingFragment;

public final class SearchRankingClickHandler implements Thunk {

    public final int caseId;
    public final SearchRankingFragment fragment;

    public SearchRankingClickHandler(SearchRankingFragment searchRankingFragment, int i) {
        this.caseId = i;
        this.fragment = searchRankingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                PropertyReference[] kPropertyArr = SearchRankingFragment.delegatedProperties;
                SearchRankingFragment searchRankingFragment = this.fragment;
                SearchRankingViewModel viewModel = searchRankingFragment.getViewModel();
                String str = viewModel.previousPageToken;
                // Without a previous-page token the click does nothing.
                if (str != null) {
                    CoroutineLauncher.launch(s0_2.l(viewModel), null, null, new LoadPreviousRankingPage(viewModel, str, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                PropertyReference[] kPropertyArr2 = SearchRankingFragment.delegatedProperties;
                SearchRankingFragment searchRankingFragment2 = this.fragment;
                SearchRankingViewModel viewModel2 = searchRankingFragment2.getViewModel();
                String str2 = viewModel2.nextPageToken;
                // Likewise, a null nextPageToken makes the click a no-op.
                if (str2 != null) {
                    CoroutineLauncher.launch(s0_2.l(viewModel2), null, null, new LoadNextRankingPage(viewModel2, str2, null), 3);
                }
                return Unit.INSTANCE;
            default:
                PropertyReference[] kPropertyArr3 = SearchRankingFragment.delegatedProperties;
                // The navigation target is taken from fragment.lazyScope and cast to ConfigStore,
                // so a value of any other type makes the cast throw ClassCastException.
                HashCombiner.navigate(R.id.action_searchRankingFragment_to_settingsFragment, (ConfigStore) this.fragment.lazyScope.getValue());
                return Unit.INSTANCE;
        }
    }
}
