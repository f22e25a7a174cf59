/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * H_2 = TypeAttributes; c = Empty.
 */
package kotlin.reflect.jvm.internal.impl.types;

public final class H_2 {
    public static final H_2 c = new H_2();

    // The attributes a type carries (DispatchHolder.wrapList; c holds none)
    public final java.util.List<?> a;

    private H_2() {
        this.a = java.util.Collections.emptyList();
    }

    public H_2(java.util.List<?> attributes) {
        this.a = attributes;
    }
}
