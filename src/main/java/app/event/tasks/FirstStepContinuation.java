/*
 * Suspension frame for StartupViewModel.syncProfile. On resumption it keeps the delivered result,
 * sets the sign bit of label and re-enters syncProfile with this frame.
 */
package app.event.tasks;

import coroutines.SuspendFrame;

public final class FirstStepContinuation extends SuspendFrame {
    public int label;
    public final StartupViewModel owner;
    public Object result;

    public FirstStepContinuation(StartupViewModel startupViewModel, SuspendFrame continuation) {
        super(continuation);
        this.owner = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncProfile(this);
    }
}
