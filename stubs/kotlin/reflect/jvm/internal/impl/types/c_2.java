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
    // r = the simple type with its arguments replaced; f = the flexible type of two bounds;
    // i = the erased type, keeping what the original was enhanced with (nothing here).
    public static A_2 r(A_2 type, List<?> arguments, Object annotations, int mask) {
        return new A_2(type.J(), arguments, type.N());
    }

    public static W_2 f(A_2 lower, A_2 upper) {
        return lower.equals(upper) ? lower : new q_2(lower, upper);
    }

    public static W_2 i(W_2 type, w_2 origin) {
        return type;
    }
}
