/*
 * Suspension frame for StartupViewModel.onSignedIn. Resuming stores the result, sets label's sign
 * bit and calls onSignedIn with false as the flag argument and this frame. signedIn is a boolean
 * slot carried with the frame.
 */
package app.event.tasks;

import coroutines.SuspendFrame;

public final class ToggleContinuation extends SuspendFrame {
    public boolean signedIn;
    public int label;
    public final StartupViewModel owner;
    public Object result;

    public ToggleContinuation(StartupViewModel startupViewModel, SuspendFrame continuation) {
        super(continuation);
        this.owner = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onSignedIn(false, this);
    }
}
