/*
 * Resumption object for PushMessageService.saveLivePassing, with a LivePassing field alongside
 * result and state. On resume it records the value and sets the sign bit of state. It then calls
 * saveLivePassing on the stored service again, passing itself.
 */
package app.push;

import gd.c_2;

import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.feature.push.PushMessageService;

public final class PassingContinuation extends c_2 {
    public final PushMessageService pushService;
    public LivePassing passing;
    public Object result;
    public int state;

    public PassingContinuation(PushMessageService pushMessageService, c_2 continuationImpl) {
        super(continuationImpl);
        this.pushService = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        int defaultInt = PushMessageService.DEFAULT_INT;

        return this.pushService.saveLivePassing(
                null,
                this
        );
    }
}
