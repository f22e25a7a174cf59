/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * c_2 = KotlinTypeFactory helpers: u = simpleType(arguments, attributes, constructor, nullable),
 * d = the single implementation type of an inline (value) class type, or null.
 */
package kotlin.reflect.jvm.internal.impl.types;

import java.util.HashSet;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    public static w_2 u(List<?> arguments, H_2 attributes, Object constructor, boolean nullable) {
        J_2 typeConstructor = constructor instanceof J_2 ? (J_2) constructor : new J_2(constructor);
        return new w_2(typeConstructor, arguments, nullable);
    }

    /** visited guards against cycles; a value class's descriptor answers through ValueClassChecks. */
    public static Object d(w_2 type, HashSet<Object> visited) {
        Object descriptor = type.J().a();
        if (descriptor == null || !visited.add(descriptor)) return null;
        return valueclasses.ValueClassChecks.underlyingType(descriptor);
    }
}
