/*
 * Keeps the suspended state of one StepTransform.j call, so that resuming re-enters j with this
 * object.
 */
package app.replay;

import app.compare.StepTransform;

import kotlin.coroutines.Continuation;

import gd.c_2;

public final class SelectionCollectContinuation extends c_2 {
    public Object result;
    public int label;
    public final StepTransform this$0;

    public SelectionCollectContinuation(StepTransform $this, Continuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks a resume; the lower bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.j(null, this);
    }
}
