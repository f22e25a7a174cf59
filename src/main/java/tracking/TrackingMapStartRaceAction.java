/*
 * Logs a GPS start click on the tracking map and, when the race view model has the data it needs,
 * launches a RefreshRankingJob. The job needs a participant, a race and the race's first timing
 * loop. If any of these is missing, nothing runs after the analytics event. The job also receives
 * a callback that calls the fragment's showRestartRaceDialog, a ChannelOptions, a
 * TrackingMapCallback and restartRequested.
 */
package tracking;

import app.analytics.StandardEvent;

import androidx.lifecycle.s0_2;

import collections.CollectionUtils;

import app.analytics.AnalyticsEvent;

import app.coroutine.CoroutineLauncher;

import functions.Function0;

import kotlin.Unit;

import app.timeline.ActionCallback;

import reflect.FragmentProperty;

import app.text.ChannelOptions;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class TrackingMapStartRaceAction implements Function0 {
    public final TrackingMapFragment fragment;
    public final boolean restartRequested;

    public TrackingMapStartRaceAction(TrackingMapFragment trackingMapFragment, boolean restartRequested) {
        this.fragment = trackingMapFragment;
        this.restartRequested = restartRequested;
    }

    @Override
    public final Object invoke() {
        FragmentProperty[] properties = TrackingMapFragment.PROPERTIES;
        TrackingMapFragment trackingMapFragment = this.fragment;
        TrackingViewModel raceViewModel = trackingMapFragment.getRaceViewModel();
        // Refers to the fragment's showRestartRaceDialog method by name and signature; it is built
        // before the checks but reaches only the job.
        ActionCallback showRestartDialog = new ActionCallback(0, trackingMapFragment, TrackingMapFragment.class, "showRestartRaceDialog", "showRestartRaceDialog()V", 0, 18);
        ChannelOptions channelOptions = new ChannelOptions(11);
        TrackingMapCallback trackingMapCallback = new TrackingMapCallback(trackingMapFragment, 15);
        // Tracked before any check, so the event is logged even when no job starts.
        raceViewModel.analytics.getTracker().track(new AnalyticsEvent("live_tracking_click_gps_start", new StandardEvent((Long) null, 3)));
        Participant participant = raceViewModel.participantLiveData.d();
        if (participant != null) {
            Race race = raceViewModel.raceLiveData.d();
            if (race != null) {
                // Only the first timing loop of the race's timelines is used.
                TimingLoop timingLoop = CollectionUtils.firstOrNull(race.getTimelines());
                if (timingLoop != null) {
                    // restartRequested is forwarded unchanged, and the job runs in the scope
                    // obtained from the view model.
                    CoroutineLauncher.launch(s0_2.l(raceViewModel), null, null, new RefreshRankingJob(raceViewModel, participant, race, timingLoop, channelOptions, this.restartRequested, showRestartDialog, trackingMapCallback), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
