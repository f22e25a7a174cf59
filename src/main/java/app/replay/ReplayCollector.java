/*
 * Collects values in one of two ways, chosen by classId. With 0 it takes replay Durations and sets
 * selectedSplit to the 1-based position of the last split the selected participant has reached.
 * With any other value it takes a pair of split items and a graph option and emits them as
 * ReplayGraphData to graphUpdates.
 */
package app.replay;

import kotlinx.coroutines.flow.MutableStateFlow;
import Je.j_2;

import kotlin.coroutines.Continuation;

import java.time.Duration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.CompareParticipantsSplitsItem;
import nu.veldezo.event_core.data.model.SplitX;
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions;

public final class ReplayCollector implements j_2 {
    public final int classId;
    public final RaceReplayViewModel viewModel;

    public ReplayCollector(RaceReplayViewModel raceReplayViewModel, int i) {
        this.classId = i;
        this.viewModel = raceReplayViewModel;
    }

    @Override
    public final Object j(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0: {
                Duration duration = (Duration) value;
                RaceReplayViewModel raceReplayViewModel = this.viewModel;
                List participantSplits = raceReplayViewModel.getPassingList();
                MutableStateFlow selectedSplit = raceReplayViewModel.selectedSplit;
                // With an empty passing list, nothing is updated.
                if (!participantSplits.isEmpty()) {
                    Iterator it = raceReplayViewModel.getPassingList().iterator();
                    long participantId;
                    List splits;
                    // Scans for the selected participant's entry and throws NoSuchElementException
                    // if none matches.
                    do {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        CompareParticipantsSplitsItem item = (CompareParticipantsSplitsItem) it.next();
                        participantId = item.getParticipantId();
                        splits = item.getSplits();
                    } while (participantId != raceReplayViewModel.selectedParticipantId);
                    // Last split that the selected participant has passed at this replay time
                    ListIterator splitIterator = splits.listIterator(splits.size());
                    Object candidate;
                    Duration time;
                    do {
                        if (!splitIterator.hasPrevious()) {
                            candidate = null;
                            break;
                        }
                        candidate = splitIterator.previous();
                        time = ((SplitX) candidate).getTime();
                    } while (time == null || duration.compareTo(time) < 0);
                    SplitX passedSplit = (SplitX) candidate;
                    // If no split has been reached yet, selectedSplit is left as it was.
                    if (passedSplit != null) {
                        // indexOf returns the first equal element, so the 5 min split at index 0
                        // gives position 1.0.
                        double position = splits.indexOf(passedSplit) + 1.0;
                        Double current = (Double) selectedSplit.getValue();
                        // Writes only when the position changed; null counts as changed.
                        if (current == null || current.doubleValue() != position) {
                            selectedSplit.setValue(Double.valueOf(position));
                        }
                        // Called on every tick that finds a split, even when the value did not
                        // change.
                        raceReplayViewModel.updateSelectedSplit((Double) selectedSplit.getValue());
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Pair pair = (Pair) value;
                List splitItems = (List) pair.getFirst();
                RaceReplayLineGraphOptions options = (RaceReplayLineGraphOptions) pair.getSecond();
                // Any classId other than 0 lands here and forwards the pair unchanged to
                // graphUpdates.
                Object objC = this.viewModel.graphUpdates.emit(new ReplayGraphData(splitItems, options, 0), continuation);
                // Passes the suspension marker up so the caller suspends; otherwise it completes
                // with Unit.
                return objC != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objC;
            }
        }
    }
}
