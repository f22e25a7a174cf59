/*
 * A coroutine body that starts the tracking work for one TrackingState. The state's subtype
 * decides the work: a race that has not started gets a countdown to its start time, and a started
 * or paused participant gets a position loop. Each launched job is stored in the view model's
 * trackingJob. A finished participant starts no job and gets a FinishedState sent to
 * positionEvents instead.
 */
package tracking;

import java.time.ZonedDateTime;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantSyncCoroutine extends gd.i_2 implements kotlin.jvm.functions.Function2 {
    public final TrackingViewModel viewModel;
    /**
     * create reuses this state and viewModel unchanged for each new instance.
     */
    public final TrackingState source;

    public ParticipantSyncCoroutine(TrackingState trackingState, TrackingViewModel trackingViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = trackingState;
        this.viewModel = trackingViewModel;
    }

    @Override // gd.i_2
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ParticipantSyncCoroutine(this.source, this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance with its own continuation. The value returned by
        // invokeSuspend is discarded, and unit is always returned.
        ParticipantSyncCoroutine participantSyncCoroutine = (ParticipantSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.y_2 unit = kotlin.y_2.a;
        participantSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // gd.i_2
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(result);
        TrackingState trackingState = this.source;
        boolean isInitial = trackingState instanceof InitialRaceState;
        TrackingViewModel trackingViewModel = this.viewModel;
        if (isInitial) {
            ZonedDateTime startTime = ((InitialRaceState) trackingState).race.startTime;
            // This overwrites trackingJob with the new countdown job. The job previously held
            // there is not touched here.
            trackingViewModel.trackingJob = Ge.B_2.B(androidx.lifecycle.s0_2.l(trackingViewModel), null, null, new CountdownTicker(startTime, trackingViewModel, null), 3);
        } else if (trackingState instanceof StartedState2) {
            Participant participant = ((StartedState2) trackingState).participant;
            // Started and paused states take the same path: both launch ParticipantPositionLoop
            // for the participant and store it in trackingJob.
            trackingViewModel.trackingJob = Ge.B_2.B(androidx.lifecycle.s0_2.l(trackingViewModel), null, null, new ParticipantPositionLoop(trackingViewModel, participant, null), 3);
        } else if (trackingState instanceof PausedState) {
            Participant participant = ((PausedState) trackingState).participant;
            trackingViewModel.trackingJob = Ge.B_2.B(androidx.lifecycle.s0_2.l(trackingViewModel), null, null, new ParticipantPositionLoop(trackingViewModel, participant, null), 3);
        } else if (trackingState instanceof FinishedState2) {
            Participant participant = ((FinishedState2) trackingState).participant;
            // trackingJob stays as it was here. The event carries
            // Participant.summaryOf(participant) and Participant.copyWith(participant, null, 3). A
            // state of any other type leads to no action.
            trackingViewModel.positionEvents.k(new FinishedState(Participant.summaryOf(participant), Participant.copyWith(participant, null, 3)));
        }
        return kotlin.y_2.a;
    }
}
