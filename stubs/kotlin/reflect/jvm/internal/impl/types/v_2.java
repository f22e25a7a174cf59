/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * v_2 = IntersectionTypeConstructor: b the intersected types, a the alternative type (or null).
 */
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collection;

public final class v_2 extends J_2 {
    public final Collection<w_2> b;
    public final w_2 a;

    public v_2(Collection<w_2> b, w_2 a) {
        super(null);
        this.b = b;
        this.a = a;
    }
}
