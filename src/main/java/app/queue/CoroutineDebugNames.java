/*
 * Does all its work in a static initializer. It fixes zero at 0 and builds a StackTraceElement
 * named after ApiResponseKt, taking the file and line from the initializer's own frame. It then
 * resolves two canonical class names, replacing each with a fixed name when the lookup's outcome
 * is flagged.
 */
package app.queue;

import api.ApiResponseKt;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineDebugNames {
    public static final int zero;

    static {
        zero = 0;
        Throwable exception = new Exception();
        String simpleName = ApiResponseKt.class.getSimpleName();
        // Index 0 of a freshly created exception's trace is the frame that created it, here this
        // initializer, so the file and line point into this class.
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        // Each class name falls back to its library default when it cannot be read.
        Object baseContinuationName;
        try {
            baseContinuationName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            baseContinuationName = Ni.d_2.q(th);
        }
        // When l_2.a returns non-null for the looked-up value, the fixed name is used; otherwise
        // that value is cast to String.
        String baseContinuationImplName = (String) (kotlin.l_2.a(baseContinuationName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationName);
        Object recoveryName;
        try {
            recoveryName = CoroutineDebugNames.class.getCanonicalName();
        } catch (Throwable th) {
            recoveryName = Ni.d_2.q(th);
        }
        String stackTraceRecoveryName = (String) (kotlin.l_2.a(recoveryName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
