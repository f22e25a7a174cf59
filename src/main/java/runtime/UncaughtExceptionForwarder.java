/*
 * Passes uncaught exceptions to the platform's uncaught-exception pre-handler, but only on API 26
 * and 27. The pre-handler getter on Thread is found by reflection once and then cached. On other
 * versions, or when no usable handler turns up, the exception is not forwarded.
 */
package runtime;

import app.coroutine.JobKey;
import app.coroutine.LoadRankingJob;
import context.CoroutineContextElement;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionForwarder extends CoroutineContextElement implements LoadRankingJob {
    /**
     * While this field holds the object itself, the lookup has not run yet. Afterwards it holds
     * the found Method or null, so a failed lookup is also cached and never retried.
     */
    private volatile Object _preHandler = this;

    public UncaughtExceptionForwarder() {
        super(JobKey.INSTANCE);
    }

    @Override
    public void handleUncaughtException(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method preHandler;
        Thread.UncaughtExceptionHandler preHandler2;
        Method preHandler3;
        Object result;
        int sdk = Build.VERSION.SDK_INT;
        if (Build.VERSION_CODES.O <= sdk && Build.VERSION_CODES.O_MR1 >= sdk) {
            Object obj = _preHandler;
            Method method = null;
            if (obj != UncaughtExceptionForwarder.this) {
                preHandler3 = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // The method is accepted only if it is public and static, because it is
                    // invoked below with no receiver.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    }
                    preHandler = method;
                } catch (Throwable th) {
                    preHandler = null;
                }
                // Concurrent first calls may each run the lookup, and each stores the same
                // outcome.
                this._preHandler = preHandler;
                preHandler3 = preHandler;
            }
            if (preHandler3 != null) {
                result = preHandler3.invoke(null, new Object[0]);
            } else {
                result = null;
            }
            // The getter's result is used only if it is an UncaughtExceptionHandler. A null or any
            // other value means the exception is not forwarded.
            if (result instanceof Thread.UncaughtExceptionHandler) {
                preHandler2 = (Thread.UncaughtExceptionHandler) result;
            } else {
                preHandler2 = null;
            }
            if (preHandler2 != null) {
                // The handler receives the current thread as the thread that failed.
                preHandler2.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
