/*
 * Short name of the Kotlin standard library's Ref.BooleanRef (a flag a lambda writes), as
 * app/close/misc/DispatchLambda hands it to Bb.a_2: its one field a holds the value.
 */
package kotlin.jvm.internal;

public final class u implements java.io.Serializable {
    public boolean a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
