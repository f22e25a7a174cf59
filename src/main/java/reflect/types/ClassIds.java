/*
 * Holds one Kotlin reflection FqName constant for the name java.lang.Class.
 */
package reflect.types;

public abstract class ClassIds {
    public static final kotlin.reflect.jvm.internal.impl.name.FqName javaLangClassId =
            new kotlin.reflect.jvm.internal.impl.name.FqName("java.lang.Class");
}
