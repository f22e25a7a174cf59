/*
 * Coroutine body that reads the view model's current participant and returns
 * Participant.computeProgress for it, or null when there is none. It finishes in one step without
 * suspending. invoke builds a fresh instance through create and runs it, so each call reads the
 * participant at that moment.
 */
package participant.detail;

import app.coroutine.CoroutineScope;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;

import result.ResultKt;

public final class CurrentParticipantCoroutine extends SuspendLambda implements Function2 {
    public final ParticipantDetailViewModel viewModel;

    public CurrentParticipantCoroutine(ParticipantDetailViewModel participantDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = participantDetailViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the view model is carried over.
        return new CurrentParticipantCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CurrentParticipantCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Participant participant = (Participant) this.viewModel.participant.getValue();
        // A null participant yields null instead of a progress value.
        if (participant != null) {
            return Participant.computeProgress(participant, null, 3);
        }
        return null;
    }
}
