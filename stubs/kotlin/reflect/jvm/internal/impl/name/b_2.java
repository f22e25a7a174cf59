/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). b_2 = ClassId: a package (a) and a relative class name (b, nested names joined by '.'); toString() the binary name.
 */
package kotlin.reflect.jvm.internal.impl.name;

import java.util.Objects;

public final class b_2 {
    public final String a;
    public final String b;

    public b_2(String packageName, String relativeName) {
        this.a = packageName;
        this.b = relativeName;
    }

    @Override
    public String toString() {
        String relative = b.replace('.', '$');
        return a.isEmpty() ? relative : a + "." + relative;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).a.equals(a) && ((b_2) other).b.equals(b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
