/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). L_2 = the eraser's cache key: a type parameter (a) with the attributes (b) it is erased under.
 */
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Objects;

public final class L_2 {
    public final app.descriptors.TypeParameterInfo a;
    public final app.erasure.TypeAttr b;

    public L_2(app.descriptors.TypeParameterInfo a, app.erasure.TypeAttr b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof L_2)) return false;
        L_2 key = (L_2) other;
        return Objects.equals(a, key.a) && Objects.equals(b, key.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
