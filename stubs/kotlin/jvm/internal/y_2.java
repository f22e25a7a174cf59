/*
 * Short name of the Kotlin standard library's Ref.ObjectRef (a captured variable that a lambda
 * writes): its one field a holds the value.
 */
package kotlin.jvm.internal;

public final class y_2 implements java.io.Serializable {
    public Object a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
