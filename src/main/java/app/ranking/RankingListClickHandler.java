/*
 * Runs one of three click actions for the ranking list screen, chosen by the caseId given at
 * construction. Case 0 reloads using the view model's current query, case 1 loads the page named
 * by its next-page URL, and any other caseId navigates to settings. Both loading cases start a
 * coroutine through CoroutineLauncher and return Unit right away without waiting for it.
 */
package app.ranking;

import androidx.lifecycle.s0_2;

import app.coroutine.CoroutineLauncher;
import app.functions.Thunk;
import app.reflect.PropertyReference;
import app.util.HashCombiner;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import kotlin.Unit;

import nu.veldezo.event_core.feature.ranking.RankingListFragment;

public final class RankingListClickHandler implements Thunk {

    public final int caseId;
    public final RankingListFragment fragment;

    public RankingListClickHandler(RankingListFragment rankingListFragment, int i) {
        this.caseId = i;
        this.fragment = rankingListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                PropertyReference[] kPropertyArr = RankingListFragment.bindingProperties;
                RankingListFragment rankingListFragment = this.fragment;
                RankingViewModel viewModel = rankingListFragment.getViewModel();
                String str = viewModel.currentQuery;
                // With no current query there is nothing to refresh, so the click is ignored.
                if (str != null) {
                    CoroutineLauncher.launch(s0_2.l(viewModel), null, null, new RankingRefreshFetchCoroutine(viewModel, str, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                PropertyReference[] kPropertyArr2 = RankingListFragment.bindingProperties;
                RankingListFragment rankingListFragment2 = this.fragment;
                RankingViewModel viewModel2 = rankingListFragment2.getViewModel();
                String str2 = viewModel2.nextPageUrl;
                // A null next-page URL leaves the click without effect, and no request is started.
                if (str2 != null) {
                    CoroutineLauncher.launch(s0_2.l(viewModel2), null, null, new RankingPageFetchCoroutine(viewModel2, str2, null), 3);
                }
                return Unit.INSTANCE;
            default:
                PropertyReference[] kPropertyArr3 = RankingListFragment.bindingProperties;
                HashCombiner.navigate(R.id.action_ranking_list_to_settingsFragment, this.fragment.getHelper());
                return Unit.INSTANCE;
        }
    }
}
