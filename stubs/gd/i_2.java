/*
 * Short name under which the code's hand-written suspend lambdas extend the Kotlin standard
 * library's SuspendLambda (kotlin.coroutines.jvm.internal), the base of every compiled suspend
 * lambda; hands on to the real library class.
 */
package gd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public i_2(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public i_2(int arity) {
        super(arity);
    }
}
