/*
 * Carries the state of a suspended CoroutineUtils.resume call. On resume it stores the incoming
 * value, flags its state and calls resume again with itself as the continuation.
 */
package app.coroutine2;

import steps.InputHolder;

import coroutines.CoroutineUtils;

import kotlin.coroutines.Continuation;

import gd.c_2;

import events.EventTypeService;

public final class ResultContinuation extends c_2 {
    public EventTypeService continuation;
    public InputHolder input;
    public Object result;
    public int state;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes state negative but keeps its low bits, so the called method
        // can test for the mark.
        this.state |= Integer.MIN_VALUE;
        return CoroutineUtils.resume(
                null,
                null,
                this
        );
    }
}
