/*
 * Coroutine body that hands a stored MarkerAnimationData to the view model's mapController.update.
 * It completes with Unit in one step, without suspending.
 */
package participant.detail;

import app.coroutine.CoroutineScope;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import map.MarkerAnimationData;

import result.ResultKt;

public final class ViewModelUpdateCoroutine extends SuspendLambda implements Function2 {
    public final ParticipantDetailViewModel viewModel;
    public final MarkerAnimationData markerData;

    public ViewModelUpdateCoroutine(ParticipantDetailViewModel participantDetailViewModel, MarkerAnimationData markerAnimationData, Continuation continuation) {
        super(2, continuation);
        this.viewModel = participantDetailViewModel;
        this.markerData = markerAnimationData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; the new instance keeps the same view model and marker
        // data.
        return new ViewModelUpdateCoroutine(this.viewModel, this.markerData, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ViewModelUpdateCoroutine coroutine = (ViewModelUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and invoke returns Unit itself, which matches
        // what invokeSuspend returns here.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // This runs on every invocation, so each invoke pushes the same marker data again.
        this.viewModel.mapController.update(this.markerData);
        return Unit.INSTANCE;
    }
}
