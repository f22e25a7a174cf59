/*
 * Short name of the Kotlin standard library's Unit (kotlin.Unit) as the code's hand-written lambdas
 * return it: y_2.a is Unit.INSTANCE. (A variable typed y_2 needs the type kotlin.Unit instead.)
 */
package kotlin;

public final class y_2 {
    private y_2() {
    }

    public static final Unit a = Unit.INSTANCE;
}
