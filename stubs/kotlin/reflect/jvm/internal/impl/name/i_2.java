/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * i_2 = Name: b isSpecial, c() asString; i_2.c = the special name of an anonymous class.
 */
package kotlin.reflect.jvm.internal.impl.name;

public final class i_2 {
    public static final i_2 c = new i_2("<no name provided>");

    private final String name;
    public final boolean b;

    public i_2(String name) {
        this.name = name;
        this.b = name.startsWith("<");
    }

    public String c() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && ((i_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
