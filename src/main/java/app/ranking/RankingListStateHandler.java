/*
 * Handles six kinds of data-change callbacks for the ranking view model, picked by caseId. Cases 0
 * to 2 look up a race, a ranking or a ranking filter by id in the repositories, with a null id
 * replaced by -1. Cases 3 and 4 restart the ranking-page load when the filter or the ranking
 * changes. The last case either publishes a participant's progress or starts polling it. Loaders
 * are kept in rankingsFlow and pagingSource, and each is cancelled before its replacement starts.
 */
package app.ranking;

import app.sync.RankingRepository;

import app.coroutine.CountdownJob;

import androidx.lifecycle.s0_2;

import java.util.Map;
import java.util.TreeMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.RankingFilter;

import app.coroutine.CoroutineLauncher;

import app.database.RankingQuery;
import app.database.EnumConverters;

import app.display.ParticipantStats;

import app.functions.Callback;

import app.maps.RankingFilterDefaults;

import app.query.BoundQuery;
import app.query.QueryFactory;

public final class RankingListStateHandler implements Callback {

    public final int caseId;
    public final RankingViewModel viewModel;

    public RankingListStateHandler(RankingViewModel rankingViewModel, int i) {
        this.caseId = i;
        this.viewModel = rankingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                Long l = (Long) obj;
                return s0_2.f(this.viewModel.raceRepository.getRace(l != null ? l.longValue() : -1L));
            case 1:
                Long l2 = (Long) obj;
                RankingRepository rankingRepository = this.viewModel.rankingRepository;
                long longValue2 = l2 != null ? l2.longValue() : -1L;
                EnumConverters rankingsDao = rankingRepository.rankingsDao;
                TreeMap queryPool = BoundQuery.queryPool;
                // Takes a query with one bind slot from the shared pool and binds the ranking id
                // at position 1. The returned live data lists the ranking table as its observed
                // table.
                BoundQuery query = QueryFactory.acquire(1, "SELECT * FROM ranking WHERE id=?");
                query.bindLong(1, longValue2);
                return rankingsDao.database.tracker.createLiveData(new String[]{"ranking"}, false, new RankingQuery(rankingsDao, query, 0));
            case 2:
                Long l3 = (Long) obj;
                return s0_2.f(this.viewModel.rankingRepository.getFilter(l3 != null ? l3.longValue() : -1L));
            case 3:
                RankingFilter rankingFilter = (RankingFilter) obj;
                if (rankingFilter != null) {
                    RankingViewModel rankingViewModel = this.viewModel;
                    Ranking ranking = (Ranking) rankingViewModel.rankingsLive.d();
                    // Filters apply only to a filterable ranking. For an unfiltered ranking, or
                    // before any ranking is loaded, a new filter does not trigger a reload.
                    if (ranking != null && ranking.filterable) {
                        Race race3 = (Race) rankingViewModel.rankingTitleLive.d();
                        // A missing race or ranking falls back to id -1, the same as a null id in
                        // the first cases.
                        long j = race3 != null ? race3.id : -1L;
                        Ranking ranking2 = (Ranking) rankingViewModel.rankingsLive.d();
                        long j2 = ranking2 != null ? ranking2.id : -1L;
                        Map map = rankingFilter.parameters;
                        CountdownJob countdownJob = rankingViewModel.rankingsFlow;
                        // The earlier job is cancelled first so that only the newest load is left
                        // active.
                        if (countdownJob != null) {
                            countdownJob.cancel(null);
                        }
                        rankingViewModel.rankingsFlow = CoroutineLauncher.launch(s0_2.l(rankingViewModel), null, null, new LoadRankingPageContinuation(rankingViewModel, j, j2, map, null), 3);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Ranking ranking3 = (Ranking) obj;
                if (ranking3 != null) {
                    boolean filterable = ranking3.filterable;
                    RankingViewModel rankingViewModel2 = this.viewModel;
                    RankingFilterDefaults rankingFilterDefaults = RankingFilterDefaults.INSTANCE;
                    Map map2;
                    // A filterable ranking uses the parameters of the current filter, while a
                    // non-filterable one always uses RankingFilterDefaults.
                    if (filterable) {
                        RankingFilter rankingFilter2 = (RankingFilter) rankingViewModel2.searchQueryLive.d();
                        map2 = rankingFilter2 != null ? rankingFilter2.parameters : null;
                    } else {
                        map2 = rankingFilterDefaults;
                    }
                    long j3 = ranking3.raceId;
                    long j4 = ranking3.id;
                    // For example, a filterable ranking whose filter has not loaded yet gets null
                    // from searchQueryLive, so map2 is null and the defaults are used.
                    Map map3 = map2 == null ? rankingFilterDefaults : map2;
                    CountdownJob countdownJob2 = rankingViewModel2.rankingsFlow;
                    if (countdownJob2 != null) {
                        countdownJob2.cancel(null);
                    }
                    rankingViewModel2.rankingsFlow = CoroutineLauncher.launch(s0_2.l(rankingViewModel2), null, null, new LoadRankingPageContinuation(rankingViewModel2, j3, j4, map3, null), 3);
                }
                return Unit.INSTANCE;
            default:
                Pair pair = (Pair) obj;
                Participant participant = (Participant) pair.getFirst();
                Race race4 = (Race) pair.getSecond();
                RankingViewModel rankingViewModel3 = this.viewModel;
                // The previous participant job is cancelled for every pair, even one that fails
                // the checks below, so a mismatched or partial pair also stops polling.
                CountdownJob countdownJob3 = rankingViewModel3.pagingSource;
                if (countdownJob3 != null) {
                    countdownJob3.cancel(null);
                }
                // Progress is handled only when both values exist and the participant belongs to
                // this race.
                if (participant != null && race4 != null && participant.raceId == race4.id) {
                    RaceState raceState = participant.state.getRaceState();
                    switch (raceState) {
                        case BEFORE:
                        case AFTER:
                            {
                                // Before or after the race, progress is computed once and handed
                                // to loadingState together with the race's own state, not the
                                // participant's.
                                ParticipantStats stats = Participant.computeProgress(participant, null, 3);
                                RaceState state = race4.state;
                                rankingViewModel3.loadingState.k(new Pair(stats, state));
                                break;
                            }
                        case DURING:
                            // While the race runs, the polling coroutine is kept in pagingSource
                            // so that the next pair can cancel it.
                            rankingViewModel3.pagingSource = CoroutineLauncher.launch(s0_2.l(rankingViewModel3), null, null, new ParticipantPollingCoroutine(rankingViewModel3, participant, race4, null), 3);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
