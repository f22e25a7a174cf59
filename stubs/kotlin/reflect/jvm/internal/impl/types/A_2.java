/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). A_2 = SimpleType.
 */
package kotlin.reflect.jvm.internal.impl.types;

import java.util.List;

public class A_2 extends W_2 {
    public A_2(J_2 constructor, List<?> arguments, boolean nullable) {
        super(constructor, arguments, nullable);
    }

    public A_2(J_2 constructor, List<?> arguments, boolean nullable, Object annotations) {
        super(constructor, arguments, nullable, annotations);
    }
}
