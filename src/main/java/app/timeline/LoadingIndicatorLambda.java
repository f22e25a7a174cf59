/*
 * Draws an element from resId unless an early return applies. Both branches first call P() and
 * return when the low two bits of the int argument equal 2 and the composer's z() returns true.
 * classId 0 then passes com.google.common.reflect.d_2.o0 of resId to
 * androidx.compose.material.X_2.a. Any other id calls SharedComposables.loadingIndicator with
 * resId and the colour built from ThemeColors.getPrimaryColor().
 */
package app.timeline;

import app.event.ThemeColors;
import app.widget.SharedComposables;

import kotlin.Unit;

public final class LoadingIndicatorLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final int resId;

    public LoadingIndicatorLambda(int resId, int classId) {
        this.classId = classId;
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                K0.k_2 composer = (K0.k_2) obj;
                // For an int of 6, 6 & 3 is 2, so the early return is possible; for 3 or 0 the
                // element is always drawn.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    K0.o_2 composerImpl = (K0.o_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                androidx.compose.material.X_2.a(com.google.common.reflect.d_2.o0(this.resId, 0, composer), null, null, d1.r_2.e, composer, 3120, 4);
                return Unit.INSTANCE;
            default:
                K0.k_2 composer2 = (K0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    K0.o_2 composerImpl2 = (K0.o_2) composer2;
                    if (composerImpl2.z()) {
                        composerImpl2.P();
                        return Unit.INSTANCE;
                    }
                }
                long color = d1.J_2.b(ThemeColors.getPrimaryColor());
                SharedComposables.loadingIndicator(this.resId, 0, color, composer2);
                return Unit.INSTANCE;
        }
    }
}
