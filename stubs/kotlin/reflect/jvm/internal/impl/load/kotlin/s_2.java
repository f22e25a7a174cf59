/*
 * Stand-in name: kotlin-reflect's JVM signature helper (internal) under the short name
 * app.dispatch6.ActionHolder's signature builder uses: a = a JVM type name as it stands in a method
 * descriptor (a class name as "Lname;", a primitive letter as it is).
 */
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.jvm.functions.Function1;

public final class s_2 {
    private s_2() {}

    public static final Function1<String, CharSequence> a = name -> name.length() > 1 ? "L" + name + ";" : name;
}
