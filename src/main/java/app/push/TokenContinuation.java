/*
 * Resumption object for the static PushMessageService.processPushData, with session, account, id
 * and index fields held between suspensions. Each resume stores the incoming value and sets the
 * sign bit of state. It then calls processPushData again with the service and itself.
 */
package app.push;

import util.ContextUtils;

import gd.c_2;

import nu.veldezo.event_core.feature.push.PushMessageService;

import accounts.Account;

public final class TokenContinuation extends c_2 {
    public final PushMessageService pushService;
    public ContextUtils session;
    public Account account;
    public Long id;
    public int index;
    public Object result;
    public int state;

    public TokenContinuation(PushMessageService pushMessageService, c_2 continuationImpl) {
        super(continuationImpl);
        this.pushService = pushMessageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;

        return PushMessageService.processPushData(
                pushService, null, null,
                this
        );
    }
}
