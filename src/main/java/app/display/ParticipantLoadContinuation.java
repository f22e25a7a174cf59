/*
 * Holds fields for a participant-loading step and, on resume, hands itself to c_2.r.
 */
package app.display;

import android.content.Context;

import continuation.Continuation;
import coroutine.ContinuationImpl;
import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantLoadContinuation extends ContinuationImpl {
    public Context context;
    public float fraction;
    public int startIndex;
    public int endIndex;
    public Participant participant;
    public Object result;
    public int suspendFlags;

    public ParticipantLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit of suspendFlags and leaves the lower
        // bits as they were.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Every argument other than this continuation is null or zero.
        return com.bumptech.glide.c_2.r(null, null, 0, 0.0F, 0, this);
    }
}
