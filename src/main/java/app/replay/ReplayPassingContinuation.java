/*
 * Holds the suspended state of a RaceReplayViewModel.calculateDistance call. It keeps a double, a
 * Race and a ReplayPassing in its fields across suspension, and resuming re-enters
 * calculateDistance with this object.
 */
package app.replay;

import kotlin.coroutines.Continuation;

import gd.c_2;

import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.ReplayPassing;

public final class ReplayPassingContinuation extends c_2 {
    public double D$0;
    public Race L$1;
    public ReplayPassing L$2;
    public Object result;
    public int label;
    public final RaceReplayViewModel this$0;

    public ReplayPassingContinuation(RaceReplayViewModel $this, Continuation $completion) {
        super($completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit flags a resumption, while the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.calculateDistance(null, this);
    }
}
