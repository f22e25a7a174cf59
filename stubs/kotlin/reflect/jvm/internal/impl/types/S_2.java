/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). S_2 = TypeSubstitutor: f() its substitution (d(type) = the projection a type is replaced by, or null), g(type, variance) the substituted type. EMPTY replaces nothing.
 */
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.Map;

public final class S_2 {
    public static final S_2 EMPTY = new S_2(Collections.<Object, M_2>emptyMap());

    private final Substitution substitution;

    public S_2(Map<Object, M_2> map) {
        this.substitution = new Substitution(map);
    }

    public Substitution f() {
        return substitution;
    }

    /** The type with each argument the substitution names replaced; the type itself when none is. */
    public w_2 g(w_2 type, Variance variance) {
        M_2 replaced = substitution.d(type);
        return replaced != null && replaced.b() != null ? replaced.b() : type;
    }

    public static final class Substitution {
        private final Map<Object, M_2> map;

        Substitution(Map<Object, M_2> map) {
            this.map = map;
        }

        public M_2 d(Object type) {
            return type == null ? null : map.get(type);
        }
    }
}
