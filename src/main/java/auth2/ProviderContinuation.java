/*
 * Keeps resume state for LoadPageJob.loadProvider. callback and providerName survive the
 * suspension. result takes the resumed value, and label records the resume point with its sign bit
 * set.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ProviderContinuation extends ContinuationImpl
{
    public final LoadPageJob auth;
    public Function1 callback;
    public String providerName;
    public Object result;
    public int label;

    public ProviderContinuation(LoadPageJob loadPageJob, ContinuationImpl continuation)
    {
        super(continuation);
        this.auth = loadPageJob;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.auth.loadProvider(null, null, this);
    }
}
