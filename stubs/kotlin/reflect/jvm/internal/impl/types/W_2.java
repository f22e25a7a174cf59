/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). W_2 = UnwrappedType, the base of simple (A_2) and flexible (q_2) types.
 */
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.List;

public abstract class W_2 extends w_2 {
    protected W_2(J_2 constructor, List<?> arguments, boolean nullable) {
        super(constructor, arguments, nullable);
    }

    protected W_2(J_2 constructor, List<?> arguments, boolean nullable, Object annotations) {
        super(constructor, arguments, nullable, annotations);
    }

    protected W_2() {
        this(new J_2(null), Collections.emptyList(), false);
    }
}
