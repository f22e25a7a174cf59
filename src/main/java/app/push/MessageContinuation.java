/*
 * Resumption object for PushMessageService.buildNotification. Besides result and state, it has
 * token and messageId fields for values held across a suspension. On resume it calls
 * buildNotification on the stored service and passes itself as the continuation.
 */
package app.push;

import com.google.android.gms.measurement.internal.T_2;

import gd.c_2;

import nu.veldezo.event_core.feature.push.PushMessageService;

public final class MessageContinuation extends c_2 {
    public final PushMessageService pushService;
    public String token;
    public T_2 messageId;
    public Object result;
    public int state;

    public MessageContinuation(PushMessageService pushMessageService, c_2 continuationImpl) {
        super(continuationImpl);
        this.pushService = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        int defaultInt = PushMessageService.DEFAULT_INT;

        return this.pushService.buildNotification(
                0, null, null, null,
                null,
                this
        );
    }
}
