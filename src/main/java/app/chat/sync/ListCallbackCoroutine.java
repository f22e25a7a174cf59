/*
 * Runs as a coroutine body that hands one captured ArrayList to a Function1 callback and finishes
 * without suspending. invoke uses create to copy the captured callback and list into an instance
 * bound to the given continuation, then runs invokeSuspend on that copy. The list is passed by
 * reference, not copied.
 */
package app.chat.sync;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ListCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final ArrayList $value;

    public ListCallbackCoroutine(Function1 callback, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$value = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ListCallbackCoroutine(this.$callback, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast expects a CoroutineScope first and a Continuation second; any other argument
        // types throw ClassCastException here.
        ListCallbackCoroutine continuation = (ListCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as the resume value is rethrown before the list reaches the
        // callback.
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
