/*
 * Suspension frame for RealtimeSubscriber.storeProfileProperties. When resumed it records the
 * result, flags label and calls storeProfileProperties again with a null first argument and this
 * frame. The profile field is the slot for a Profile carried across the suspension.
 */
package app.event.tasks;

import nu.veldezo.event_core.data.model.Profile;

import async.ResultCallback;
import coroutines.SuspendFrame;

public final class ProfileContinuation extends SuspendFrame {
    public Profile profile;
    public int label;
    public final RealtimeSubscriber owner;
    public Object result;

    public ProfileContinuation(RealtimeSubscriber realtimeSubscriber, ResultCallback continuation) {
        super(continuation);
        this.owner = realtimeSubscriber;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.storeProfileProperties(null, this);
    }
}
