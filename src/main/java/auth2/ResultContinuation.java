/*
 * Keeps resume state for the static ApiKeys.resolveApiKey. Only result and label are needed, since
 * no caller object is involved.
 */
package auth2;

import keys.ApiKeys;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl
{
    public Object result;
    public int label;

    public ResultContinuation(Continuation continuation)
    {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ApiKeys.resolveApiKey(null, false, this);
    }
}
