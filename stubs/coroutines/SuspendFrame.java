/*
 * Short name under which the code's hand-written suspend frames extend the Kotlin standard
 * library's ContinuationImpl (kotlin.coroutines.jvm.internal), the base of every compiled
 * suspend function's frame; hands on to the real library class.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendFrame extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public SuspendFrame(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
