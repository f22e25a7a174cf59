/*
 * Runs as a coroutine body that passes one captured int to an IntCallback and then completes
 * without ever suspending. A launcher calls invoke with a scope and a continuation. invoke uses
 * create to build a fresh instance bound to that continuation and runs invokeSuspend on it, which
 * boxes the value and delivers it.
 */
package app.chat.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class IntegerCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.material3.IntCallback $callback;
    public final int $value;

    public IntegerCallbackCoroutine(androidx.compose.material3.IntCallback intCallback, int i, Continuation continuation) {
        super(2, continuation);
        this.$callback = intCallback;
        this.$value = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new IntegerCallbackCoroutine(this.$callback, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // Each launch gets its own instance from create, so the callback and value are shared
        // while continuation state is not.
        IntegerCallbackCoroutine continuation = (IntegerCallbackCoroutine) create((CoroutineScope) coroutineScope, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure result, this rethrows its exception and the callback
        // never runs.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(new Integer(this.$value));
        return Unit.INSTANCE;
    }
}
