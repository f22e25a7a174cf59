/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * g_2 = TypeMappingConfiguration (g_2.d the default) with the JvmTypeFactory calls: d(name)
 * createObjectType, b(descriptor) createFromString, h(type) toString.
 */
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public final class g_2 {
    public static final g_2 d = new g_2();

    private g_2() {
    }

    public static l_2 d(String internalName) {
        return new l_2("L" + internalName + ";");
    }

    public static l_2 b(String descriptor) {
        return new l_2(descriptor);
    }

    public static String h(l_2 type) {
        return type.desc;
    }
}
