/*
 * Resumption object for PushMessageService.loadEvent, with a service reference and a timeoutMillis
 * value held across suspensions. On resume it records the value and marks state with its sign bit.
 * It then calls loadEvent on pushService again, passing itself.
 */
package app.push;

import gd.c_2;

import nu.veldezo.event_core.feature.push.PushMessageService;

public final class TimeoutContinuation extends c_2 {
    public final PushMessageService pushService;
    public PushMessageService service;
    public long timeoutMillis;
    public Object result;
    public int state;

    public TimeoutContinuation(PushMessageService pushMessageService, c_2 continuationImpl) {
        super(continuationImpl);
        this.pushService = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        int defaultInt = PushMessageService.DEFAULT_INT;

        return this.pushService.loadEvent(
                0L,
                this
        );
    }
}
