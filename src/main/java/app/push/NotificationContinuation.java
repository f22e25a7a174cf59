/*
 * Resumption object for PushMessageService.createContentIntent, with action and index fields held
 * between suspensions. On resume it stores the value and sets the sign bit of state. It then calls
 * createContentIntent on the stored service, passing itself last.
 */
package app.push;

import gd.c_2;

import nu.veldezo.event_core.data.model.NotificationAction;
import nu.veldezo.event_core.feature.push.PushMessageService;

public final class NotificationContinuation extends c_2 {
    public final PushMessageService pushService;
    public NotificationAction action;
    public int index;
    public Object result;
    public int state;

    public NotificationContinuation(PushMessageService pushMessageService, c_2 continuationImpl) {
        super(continuationImpl);
        this.pushService = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        int defaultInt = PushMessageService.DEFAULT_INT;

        return this.pushService.createContentIntent(
                0, null, null,
                this
        );
    }
}
