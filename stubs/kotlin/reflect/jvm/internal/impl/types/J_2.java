/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * J_2 = TypeConstructor: a() its declaration descriptor (a class, type parameter or alias), or null.
 */
package kotlin.reflect.jvm.internal.impl.types;

public class J_2 {
    private final Object descriptor;

    public J_2(Object descriptor) {
        this(descriptor, java.util.Collections.emptyList());
    }

    // The constructor's type parameters (DispatchHolder's upper-bound eraser reads them)
    private final java.util.List<?> parameters;

    public J_2(Object descriptor, java.util.List<?> parameters) {
        this.descriptor = descriptor;
        this.parameters = parameters;
    }

    public java.util.List<?> getParameters() {
        return parameters;
    }

    public Object a() {
        return descriptor;
    }

    @Override
    public String toString() {
        return String.valueOf(descriptor);
    }
}
