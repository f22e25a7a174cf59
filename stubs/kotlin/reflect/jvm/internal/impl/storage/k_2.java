/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). k_2 = LockBasedStorageManager (named for its debug text): b(compute) a memoized function.
 */
package kotlin.reflect.jvm.internal.impl.storage;

import kotlin.jvm.functions.Function1;

public class k_2 {
    public final String debugText;

    public k_2(String debugText) {
        this.debugText = debugText;
    }

    public e_2 b(Function1<Object, Object> compute) {
        return new e_2(compute);
    }

    @Override
    public String toString() {
        return debugText;
    }
}
