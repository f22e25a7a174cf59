/*
 * Stand-in for kotlin-reflect's type model under the short names app/util3/ListUtils.kt (its JVM
 * type-descriptor writer) calls; kotlin-reflect's real classes carry other member names, so this is
 * the smallest working version (Java: Kotlin sources may not declare kotlin.* packages).
 * builtins.jvm d_2 = JavaToKotlinClassMap: f(fqNameUnsafe) the Java class id (internal name) of a
 * builtin, or null; n the collection pairs, skipped unless the mode maps collections.
 */
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class d_2 {
    private static final Map<String, String> KOTLIN_TO_JAVA = new HashMap<>();
    private static final Pattern FUNCTION = Pattern.compile("kotlin\\.Function(\\d+)");
    public static final List<c_2> n = new ArrayList<>();

    static {
        String[][] pairs = {
            {"kotlin.Any", "java/lang/Object"}, {"kotlin.String", "java/lang/String"},
            {"kotlin.CharSequence", "java/lang/CharSequence"}, {"kotlin.Throwable", "java/lang/Throwable"},
            {"kotlin.Cloneable", "java/lang/Cloneable"}, {"kotlin.Number", "java/lang/Number"},
            {"kotlin.Comparable", "java/lang/Comparable"}, {"kotlin.Enum", "java/lang/Enum"},
            {"kotlin.Annotation", "java/lang/annotation/Annotation"},
            {"kotlin.collections.Iterable", "java/lang/Iterable"}, {"kotlin.collections.Iterator", "java/util/Iterator"},
            {"kotlin.collections.Collection", "java/util/Collection"}, {"kotlin.collections.List", "java/util/List"},
            {"kotlin.collections.Set", "java/util/Set"}, {"kotlin.collections.Map", "java/util/Map"},
            {"kotlin.collections.MutableIterable", "java/lang/Iterable"},
            {"kotlin.collections.MutableIterator", "java/util/Iterator"},
            {"kotlin.collections.MutableCollection", "java/util/Collection"},
            {"kotlin.collections.MutableList", "java/util/List"}, {"kotlin.collections.MutableSet", "java/util/Set"},
            {"kotlin.collections.MutableMap", "java/util/Map"},
        };
        for (String[] pair : pairs) KOTLIN_TO_JAVA.put(pair[0], pair[1]);
        for (String collection : new String[] {"java/lang/Iterable", "java/util/Iterator", "java/util/Collection",
                "java/util/List", "java/util/Set", "java/util/Map"}) {
            n.add(new c_2(collection));
        }
    }

    private d_2() {
    }

    public static Object f(Object fqNameUnsafe) {
        if (fqNameUnsafe == null) return null;
        String name = fqNameUnsafe.toString();
        Matcher function = FUNCTION.matcher(name);
        if (function.matches()) return "kotlin/jvm/functions/Function" + function.group(1);
        return KOTLIN_TO_JAVA.get(name);
    }
}
