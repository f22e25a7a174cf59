/*
 * Resumption object for the static PushMessageService.handleSilentPush. It keeps the service and
 * records each resumed value. It then flags its state and calls that method again with the service
 * and itself.
 */
package app.push;

import gd.c_2;

import nu.veldezo.event_core.feature.push.PushMessageService;

public final class HandlerContinuation extends c_2 {
    public final PushMessageService pushService;
    public Object result;
    public int state;

    public HandlerContinuation(PushMessageService pushMessageService, c_2 continuationImpl) {
        super(continuationImpl);
        this.pushService = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;

        return PushMessageService.handleSilentPush(
                pushService, null, null,
                this
        );
    }
}
