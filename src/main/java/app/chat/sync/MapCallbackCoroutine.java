/*
 * Runs as a coroutine body that delivers one captured HashMap to a ResultSink and returns without
 * suspending. invoke goes through create to get an instance tied to the caller's continuation,
 * then runs its invokeSuspend. The same map reference reaches the sink, so later changes to it are
 * visible there.
 */
package app.chat.sync;

import app.users.ResultSink;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MapCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultSink $callback;
    public final HashMap $value;

    public MapCallbackCoroutine(ResultSink resultSink, HashMap hashMap, Continuation continuation) {
        super(2, continuation);
        this.$callback = resultSink;
        this.$value = hashMap;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new MapCallbackCoroutine(this.$callback, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies only the two captured fields, so the new instance differs from this one
        // only in its continuation.
        MapCallbackCoroutine mapCoroutine = (MapCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mapCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value, so the sink is not called in that case.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
