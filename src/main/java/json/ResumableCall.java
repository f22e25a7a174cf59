/*
 * Continuation that lets SuspendSource.execute resume after a suspension. Each resume stores the
 * incoming value in result, flags label, and calls execute again with this object as the
 * continuation. The remaining fields are left for execute to hold its state between steps.
 */
package json;

import java.util.LinkedHashMap;

import coroutines.ContinuationImpl;
import coroutines.ContinuationInterceptorHolder;

import suspending.SuspendSource;

public final class ResumableCall extends ContinuationImpl {
    public final SuspendSource source;
    public SuspendSource delegate;
    public kotlin.b_2 savedState;
    public LinkedHashMap pending;
    public String key;
    public int mode;
    public Object result;
    public int label;

    public ResumableCall(SuspendSource suspendSource, ContinuationInterceptorHolder contextHolder) {
        super(contextHolder);
        this.source = suspendSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object resume;
        this.result = obj;
        // The sign bit marks the call as resumed before re-entering the state machine.
        this.label |= 0x80000000;
        SuspendSource source = this.source;

        resume = SuspendSource.execute(source, null, this);
        return resume;
    }
}
