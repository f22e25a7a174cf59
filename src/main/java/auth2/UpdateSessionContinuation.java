/*
 * Keeps resume state for AuthSessionManager.updateSession: session and source survive the
 * suspension, result takes the resumed value, and label records the resume point.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sessiondata.UserSession;

import sessionstate.SessionOrigin;

public final class UpdateSessionContinuation extends ContinuationImpl
{
    public final AuthSessionManager auth;
    public UserSession session;
    public SessionOrigin source;
    public Object result;
    public int label;

    public UpdateSessionContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation)
    {
        super(continuation);
        this.auth = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.auth.updateSession(null, false, null, this);
    }
}
