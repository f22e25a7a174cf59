/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). q_2 = FlexibleType: b its lower bound, c its upper bound.
 */
package kotlin.reflect.jvm.internal.impl.types;

public class q_2 extends W_2 {
    public final A_2 b;
    public final A_2 c;

    public q_2(A_2 lower, A_2 upper) {
        super(lower.J(), lower.w(), lower.N());
        this.b = lower;
        this.c = upper;
    }
}
