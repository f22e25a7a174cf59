/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * checker.g_2 = ClassicTypeSystemContext: h asSimpleType, g asFlexibleType (none in this model),
 * N lowerBound, V typeConstructor, y isClassTypeConstructor, H isMarkedNullable, u hasAnnotation.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.types.J_2;
import kotlin.reflect.jvm.internal.impl.types.w_2;

public final class g_2 {
    private g_2() {
    }

    public static w_2 h(w_2 type) {
        return type;
    }

    public static w_2 g(w_2 type) {
        return null;
    }

    public static w_2 N(w_2 flexible) {
        return flexible;
    }

    public static Object V(w_2 type) {
        return type.J();
    }

    public static boolean y(Object constructor) {
        return constructor instanceof J_2 && ((J_2) constructor).a() instanceof descriptors.ClassDescriptor;
    }

    public static boolean H(w_2 type) {
        return type.N();
    }

    public static boolean u(w_2 type, Object annotation) {
        return type.annotations instanceof Collection && ((Collection<?>) type.annotations).contains(annotation);
    }
}
