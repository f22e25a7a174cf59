/*
 * Keeps resume state for AuthSessionManager.fetch. The pending RequestBuilder stays in request
 * across the suspension. result takes the resumed value, and label, with its sign bit set, marks
 * the resume point.
 */
package auth2;

import http.RequestBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl
{

    public final AuthSessionManager auth;
    public RequestBuilder request;
    public Object result;
    public int label;

    public FetchContinuation(AuthSessionManager authSessionManager, Continuation continuation)
    {
        super(continuation);
        this.auth = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.auth.fetch(null, this);
    }
}
