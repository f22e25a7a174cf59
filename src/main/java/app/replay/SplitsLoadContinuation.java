/*
 * Holds the suspended state of RaceReplayViewModel.syncParticipantPassings, including an iterator
 * in L$1 kept across suspension. Resuming calls that static method again with this object.
 */
package app.replay;

import gd.c_2;

import java.util.Iterator;

public final class SplitsLoadContinuation extends c_2 {
    public Iterator L$1;
    public Object result;
    public int label;
    public final RaceReplayViewModel this$0;

    public SplitsLoadContinuation(RaceReplayViewModel $this, c_2 $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks a resumption; the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return RaceReplayViewModel.syncParticipantPassings(this.this$0, 0L, this);
    }
}
