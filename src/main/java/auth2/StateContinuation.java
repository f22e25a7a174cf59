/*
 * Keeps resume state for Koin.execute: result takes the resumed value, and label, with its sign
 * bit set, records where execution resumes.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.koin.core.Koin;

public final class StateContinuation extends ContinuationImpl
{
    public final Koin owner;
    public Object result;
    public int label;

    public StateContinuation(Koin zenmeVexArgsHolder, ContinuationImpl continuation)
    {
        super(continuation);
        this.owner = zenmeVexArgsHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
