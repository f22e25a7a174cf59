/*
 * Merges two lists and an enabled flag into TrackingData. combine copies its three values into a
 * new instance and runs it at once. The result is TrackingData(first, second) when enabled and
 * null otherwise.
 */
package participant.detail;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.Function4;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.ResultKt;

import tracking.TrackingData;

public final class ZipListsCoroutine extends SuspendLambda implements Function4 {
    public List first;
    public List second;
    public boolean enabled;

    public ZipListsCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = this.first;
        List list2 = this.second;
        // When disabled the result is null whatever the lists hold, even if both are non-empty.
        if (this.enabled) {
            return new TrackingData(list, list2);
        }
        return null;
    }

    @Override
    public final Object combine(Object firstArg, Object secondArg, Object enabledArg, Object continuationArg) {
        List list = (List) firstArg;
        List list2 = (List) secondArg;
        boolean enabled = ((Boolean) enabledArg).booleanValue();
        Continuation continuation = (Continuation) continuationArg;
        // A fresh instance per call keeps each call's values in its own fields; arity 4 matches
        // combine's four parameters.
        ZipListsCoroutine zipListsCoroutine = new ZipListsCoroutine(4, continuation);
        zipListsCoroutine.first = list;
        zipListsCoroutine.second = list2;
        zipListsCoroutine.enabled = enabled;
        return zipListsCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
