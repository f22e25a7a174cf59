/*
 * Resumption object for StepAction.execute. It keeps its owner, stores each value it is resumed
 * with, and calls execute on that owner again, passing itself last.
 */
package app.coroutine2;

import steps.StepOwner;

import gd.c_2;

public final class StepContinuation extends c_2 {
    public final StepAction owner;
    public StepOwner stepOwner;
    public Object result;
    public int state;

    public StepContinuation(StepAction owner, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set, and the low bits of state keep their value.
        this.state |= Integer.MIN_VALUE;
        return owner.execute(
                null, null,
                null, this
        );
    }
}
