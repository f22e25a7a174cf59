/*
 * Reads the pool size once at class load from the system property
 * kotlinx.serialization.json.pool.size. It falls back to 2097152 when the property is absent, when
 * the read fails, or when the value gives null.
 */
package json;

import app.text.RegionMatcher;

import kotlin.ResultKt;

public abstract class BufferPoolConfig {
    public static final int poolSize;

    static {
        Object fail;
        Integer poolSize2;
        try {
            String sysProp = System.getProperty("kotlinx.serialization.json.pool.size");

            if (sysProp != null) {
                fail = RegionMatcher.toIntOrNull(sysProp);
            } else {
                fail = null;
            }
        } catch (Throwable th) {
            // Any throw, such as a SecurityException from getProperty, is wrapped as a Result
            // failure instead of breaking class initialization.
            fail = ResultKt.createFailure(th);
        }

        // A failed read falls back to the default size.
        if (fail instanceof kotlin.Result.Failure) {
            fail = null;
        }

        poolSize2 = (Integer) fail;

        poolSize = poolSize2 != null ? poolSize2.intValue() : 2097152;
    }
}
