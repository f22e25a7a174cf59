/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). g_2 = Name: b() its text.
 */
package kotlin.reflect.jvm.internal.impl.name;

public final class g_2 {
    private final String name;

    public g_2(String name) {
        this.name = name;
    }

    public String b() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
