/*
 * Keeps the resume result and label for StepTransform.invokeSuspend; on resume it records the
 * result, sets label's top bit and calls that method again with a null first argument and itself.
 */
package onboarding;

import app.compare.StepTransform;

import coroutines.Continuation;

import continuation.ContinuationImpl;

public final class OnboardingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StepTransform owner;

    public OnboardingContinuation(StepTransform stepTransform, Continuation c) {
        super(c);
        this.owner = stepTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
