/*
 * Keeps resume state for AuthSessionManager.reload: session and forceRefresh keep the call's
 * inputs across the suspension, result takes the resumed value, and label the resume point.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sessiondata.UserSession;

public final class ReloadContinuation extends ContinuationImpl
{
    public final AuthSessionManager auth;
    public UserSession session;
    public boolean forceRefresh;
    public Object result;
    public int label;

    public ReloadContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation)
    {
        super(continuation);
        this.auth = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.auth.reload(false, this);
    }
}
