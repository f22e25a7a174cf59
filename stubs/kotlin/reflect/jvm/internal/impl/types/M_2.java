/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * M_2 = TypeProjection: a() projection kind, b() type.
 */
package kotlin.reflect.jvm.internal.impl.types;

public class M_2 {
    private final Variance kind;
    private final w_2 type;

    public M_2(Variance kind, w_2 type) {
        this.kind = kind;
        this.type = type;
    }

    public Variance a() {
        return kind;
    }

    public w_2 b() {
        return type;
    }
}
