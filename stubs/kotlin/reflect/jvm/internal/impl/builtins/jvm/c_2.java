/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * builtins.jvm c_2 = a mapped collection pair of JavaToKotlinClassMap; a its Java class id.
 */
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

public final class c_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
