/*
 * Passes a stored Chat to a navigation.ChatScheduler inside a coroutine and returns Unit without
 * suspending. invoke() builds a copy through create() for the given scope and continuation and
 * runs its body straight away.
 */
package app.chat.sync;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class InvokeWithCallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final navigation.ChatScheduler chatScheduler;

    public final app.model.Chat chat;

    /**
     * Both values are captured at construction and reused by every copy that create() makes.
     */
    public InvokeWithCallbackCoroutine(navigation.ChatScheduler chatScheduler, app.model.Chat chat, Continuation continuation) {
        super(2, continuation);
        this.chatScheduler = chatScheduler;
        this.chat = chat;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeWithCallbackCoroutine(this.chatScheduler, this.chat, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeWithCallbackCoroutine invokeWithCallbackCoroutine = (InvokeWithCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        invokeWithCallbackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, it is rethrown, so the scheduler is not invoked.
        ResultKt.throwOnFailure(obj);
        this.chatScheduler.invoke(this.chat);
        return kotlin.Unit.INSTANCE;
    }
}
