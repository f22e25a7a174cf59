/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * u = TypeMappingMode: a needPrimitiveBoxing, b needInlineClassWrapping (true = already unwrapped),
 * c mapKClassToClass, d skipDeclarationSiteWildcards, e skipDeclarationSiteWildcardsIfPossible,
 * f genericArgumentMode, g kotlinCollectionsToJavaCollections, h genericContravariantArgumentMode,
 * i genericInvariantArgumentMode, j mapTypeAliases.
 */
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public final class u {
    public final boolean a, b, c, d, e, g, j;
    public final u f, h, i;

    public u(boolean a, boolean b, boolean c, boolean d, boolean e, u f, boolean g, u h, u i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    /** The form with a default mask: bit 512 leaves j at its default (false). */
    public u(boolean a, boolean b, boolean c, boolean d, boolean e, u f, boolean g, u h, u i, int mask) {
        this(a, b, c, d, e, f, g, h, i, false);
    }
}
