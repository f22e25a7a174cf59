/*
 * Keeps resume state for AuthSessionManager.retrieveSession. session and refreshed survive the
 * suspension. result receives the resumed value, and label, with its sign bit set, marks where to
 * continue.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sessiondata.UserSession;

public final class RetrieveSessionContinuation extends ContinuationImpl
{
    public final AuthSessionManager auth;
    public UserSession session;
    public boolean refreshed;
    public Object result;
    public int label;

    public RetrieveSessionContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation)
    {
        super(continuation);
        this.auth = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.auth.retrieveSession(null, false, this);
    }
}
