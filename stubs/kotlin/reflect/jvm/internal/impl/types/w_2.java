/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * w_2 = KotlinType: w() arguments, J() constructor, N() isMarkedNullable, m0_4 makeNullableAsSpecified.
 */
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.List;

public class w_2 {
    private final J_2 constructor;
    private final List<Object> arguments;
    private final boolean nullable;
    public final Object annotations;

    public w_2(J_2 constructor, List<?> arguments, boolean nullable, Object annotations) {
        this.constructor = constructor;
        this.arguments = Collections.unmodifiableList(new java.util.ArrayList<Object>(arguments));
        this.nullable = nullable;
        this.annotations = annotations;
    }

    public w_2(J_2 constructor, List<?> arguments, boolean nullable) {
        this(constructor, arguments, nullable, null);
    }

    public List<Object> w() {
        return arguments;
    }

    public J_2 J() {
        return constructor;
    }

    public boolean N() {
        return nullable;
    }

    public w_2 m0_4(boolean nullable) {
        return nullable == this.nullable ? this : new w_2(constructor, arguments, nullable, annotations);
    }

    @Override
    public String toString() {
        return constructor + (nullable ? "?" : "");
    }
    // The type as an unwrapped (simple or flexible) type
    public W_2 W() {
        return this instanceof W_2 ? (W_2) this : new A_2(J(), w(), N());
    }
}
