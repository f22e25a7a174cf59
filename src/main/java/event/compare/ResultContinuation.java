/*
 * Saves the state of a suspended step on StepTransform so it can resume. invokeSuspend stores the
 * resumed result, flags label and calls back into the transform with this continuation.
 */
package event.compare;

import app.compare.StepTransform;

import coroutines.Continuation;

import coroutinesimpl.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StepTransform stepTransform;

    public ResultContinuation(StepTransform stepTransform, Continuation continuation) {
        super(continuation);
        this.stepTransform = stepTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The transform gets a null first argument and reads its progress from this continuation.
        return this.stepTransform.invokeSuspend(null, this);
    }
}
