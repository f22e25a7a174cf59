/*
 * Carries arguments for one of three composable calls, chosen by the constructor used. The
 * Screen-and-painter constructor sets classId 2, the two-string one sets 1 and the text-and-click
 * one sets 0. invoke casts firstArg and secondArg back to the types its classId stored. It then
 * calls the matching renderer with the shared modifier, the composer and flags derived from
 * $$changed, and it always returns Unit.
 */
package app.compare;

import app.bundle.BundleUtils;
import app.navigation.Screen;

import kotlin.Unit;

public final class ScreenLambda2 implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final X0.n_2 $modifier;
    /**
     * Only the constructors set this, each pairing it with matching argument types, so the casts
     * in invoke hold as long as every constructor keeps that pairing.
     */
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;

    public ScreenLambda2(Screen screen, X0.n_2 modifier, i1.d_2 painter, int changed) {
        this.classId = 2;
        this.firstArg = screen;
        this.$modifier = modifier;
        this.secondArg = painter;
        this.$$changed = changed;
    }

    public ScreenLambda2(X0.n_2 modifier, int changed, String first, String second, int defaultFlags) {
        this.classId = 1;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.firstArg = first;
        this.secondArg = second;
    }

    public ScreenLambda2(X0.n_2 modifier, String text, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.classId = 0;
        this.$modifier = modifier;
        this.firstArg = text;
        this.secondArg = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                String str = (String) this.firstArg;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.secondArg;
                K0.k_2 composer = (K0.k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = K0.b_2.z(this.$$changed | 1);
                com.google.common.reflect.d_2.G(this.$modifier, str, function0, composer, changedFlags);
                break;
            case 1:
                String str2 = (String) this.firstArg;
                String str3 = (String) this.secondArg;
                K0.k_2 composer2 = (K0.k_2) obj;
                ((Integer) obj2).intValue();
                // Unlike cases 0 and 2, the flags here come from a constant 1, and $$changed is
                // handed to textPair as an argument of its own.
                int changedFlags2 = K0.b_2.z(1);
                BundleUtils.textPair(this.$modifier, this.$$changed, str2, str3, composer2, changedFlags2);
                break;
            default:
                Screen screen = (Screen) this.firstArg;
                i1.d_2 painter = (i1.d_2) this.secondArg;
                K0.k_2 composer3 = (K0.k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = K0.b_2.z(this.$$changed | 1);
                android.support.v4.media.session.b_2.b(screen, this.$modifier, painter, composer3, changedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
