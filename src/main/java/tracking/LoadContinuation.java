/*
 * This continuation belongs to StepTransform.clampFadeIn. On resume it stores the result and calls
 * clampFadeIn again, passing itself.
 */
package tracking;

import app.compare.StepTransform;

public final class LoadContinuation extends gd.c_2 {
    public final StepTransform owner;
    public Object result;
    public int label;

    public LoadContinuation(StepTransform stepTransform, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = stepTransform;
    }

    @Override // gd.c_2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks label while leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.clampFadeIn(null, this);
    }
}
