/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). r_2 = MemberSignature: a member's name followed by its JVM descriptor.
 */
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public final class r_2 {
    public final String a;

    public r_2(String signature) {
        this.a = signature;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && ((r_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
