/*
 * Holds the suspended state of a RaceReplayViewModel.refreshLivePassing call, so that resuming
 * re-enters that method with this object.
 */
package app.replay;

import gd.c_2;

public final class RefreshLivePassingContinuation extends c_2 {
    public Object result;
    public int label;
    public final RaceReplayViewModel this$0;

    public RefreshLivePassingContinuation(RaceReplayViewModel $this, c_2 $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks a resumption; the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshLivePassing(0L, this);
    }
}
