/*
 * Keeps resume state for AuthSessionManager.exchange. callback and action hold values exchange
 * needs after it resumes. result receives the resumed value, and label, with its sign bit set,
 * records where to continue.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ExchangeContinuation extends ContinuationImpl
{
    public final AuthSessionManager auth;
    public Function1 callback;
    public SuspendLambda action;
    public Object result;
    public int label;

    public ExchangeContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation)
    {
        super(continuation);
        this.auth = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.auth.exchange(null, null, null, this);
    }
}
