/*
 * Stand-in name: the Kotlin runtime's base of compiled suspend-function frames
 * (kotlin.coroutines.jvm.internal.ContinuationImpl), under the short name the code's
 * hand-written frames extend.
 */
package coroutines;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion, kotlin.coroutines.CoroutineContext context) {
        super(completion, context);
    }
}
