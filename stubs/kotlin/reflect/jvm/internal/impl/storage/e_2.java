/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). e_2 = MemoizedFunctionToNotNull: invoke(key) computes once per key and keeps the value.
 */
package kotlin.reflect.jvm.internal.impl.storage;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;

public class e_2 implements Function1<Object, Object> {
    private final Function1<Object, Object> compute;
    private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

    public e_2(Function1<Object, Object> compute) {
        this.compute = compute;
    }

    @Override
    public synchronized Object invoke(Object key) {
        Object value = values.get(key);
        if (value == null) {
            value = compute.invoke(key);
            if (value == null) throw new IllegalStateException("compute returned null for " + key);
            values.put(key, value);
        }
        return value;
    }
}
