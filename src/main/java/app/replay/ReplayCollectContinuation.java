/*
 * Holds the suspended state of a SplitsCollector.j call. It keeps a collector in L$1 and a list in
 * L$2 across a suspension, and resuming re-enters j with this object.
 */
package app.replay;

import app.close.misc.SplitsCollector;

import kotlin.coroutines.Continuation;

import gd.c_2;

import Je.j_2;

import java.util.List;

public final class ReplayCollectContinuation extends c_2 {
    public Object result;
    public int label;
    public j_2 L$1;
    public List L$2;
    public final SplitsCollector this$0;

    public ReplayCollectContinuation(SplitsCollector $this, Continuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit flags a resumption, leaving the step number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.j(null, this);
    }
}
