/*
 * Short name under which the code's hand-written suspend frames extend the Kotlin standard
 * library's ContinuationImpl (kotlin.coroutines.jvm.internal), the base of every compiled suspend
 * function's frame; hands on to the real library class.
 */
package gd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public c_2(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
