/*
 * Hands one PublicImageEntity to an app.schedule.ChatScheduler from inside a coroutine. The body
 * calls the scheduler's invoke with the stored entity, then completes with Unit without
 * suspending. Starting it through invoke() creates a new copy bound to the supplied continuation
 * and runs the body at once.
 */
package app.chat.sync;

import kotlinx.coroutines.CoroutineScope;

import app.model.PublicImageEntity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class InvokeWithBoundCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final app.schedule.ChatScheduler chatScheduler;

    public final PublicImageEntity publicImageEntity;

    public InvokeWithBoundCoroutine(app.schedule.ChatScheduler chatScheduler, PublicImageEntity publicImageEntity, Continuation continuation) {
        super(2, continuation);
        this.chatScheduler = chatScheduler;
        this.publicImageEntity = publicImageEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Scheduler and entity are copied by reference, so every run delivers the same entity
        // object.
        return new InvokeWithBoundCoroutine(this.chatScheduler, this.publicImageEntity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeWithBoundCoroutine invokeWithBoundCoroutine = (InvokeWithBoundCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        invokeWithBoundCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, and the scheduler is not called.
        ResultKt.throwOnFailure(obj);
        this.chatScheduler.invoke(this.publicImageEntity);
        return kotlin.Unit.INSTANCE;
    }
}
