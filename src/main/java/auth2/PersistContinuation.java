/*
 * Keeps resume state for AuthSessionManager.persist: key holds the string in use across the
 * suspension, result the resumed value, and label the suspension point.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PersistContinuation extends ContinuationImpl
{
    public final AuthSessionManager auth;
    public String key;
    public Object result;
    public int label;

    public PersistContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation)
    {
        super(continuation);
        this.auth = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.auth.persist(null, this);
    }
}
