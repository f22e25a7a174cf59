/*
 * Stand-in for kotlin-reflect's internals under the short names app/dispatch5/DispatchHolder.kt calls
 * (kotlin-reflect's real classes carry other member names; Java: Kotlin sources may not declare
 * kotlin.* packages). F_2 = StarProjectionImpl: the star projection (*) of a type parameter.
 */
package kotlin.reflect.jvm.internal.impl.types;

public class F_2 extends M_2 {
    public final Object typeParameter;

    public F_2(Object typeParameter) {
        super(Variance.OUT_VARIANCE, null);
        this.typeParameter = typeParameter;
    }

    @Override
    public String toString() {
        return "*";
    }
}
