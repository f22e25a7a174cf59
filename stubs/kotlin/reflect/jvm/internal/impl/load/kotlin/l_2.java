/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * l_2 = JvmType, kept as its JVM descriptor; a..h the primitive types.
 */
package kotlin.reflect.jvm.internal.impl.load.kotlin;

public final class l_2 {
    public static final l_2 a = new l_2("Z");
    public static final l_2 b = new l_2("C");
    public static final l_2 c = new l_2("B");
    public static final l_2 d = new l_2("S");
    public static final l_2 e = new l_2("I");
    public static final l_2 f = new l_2("F");
    public static final l_2 g = new l_2("J");
    public static final l_2 h = new l_2("D");

    public final String desc;

    public l_2(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && ((l_2) other).desc.equals(desc);
    }

    @Override
    public int hashCode() {
        return desc.hashCode();
    }
}
