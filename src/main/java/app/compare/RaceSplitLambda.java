/*
 * Renders one of two composables from three stored arguments when called with a composer and an
 * int. classId 0 casts them to a UnitDistance, a SplitX and a Participant and hands them to
 * s1_2.a. Any other id casts them to a Function2 and two strings for BundleFactory.render. The two
 * stored ints are passed along as flags, and the result is always Unit.
 */
package app.compare;

import com.google.android.gms.internal.measurement.s1_2;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.SplitX;
import nu.veldezo.event_core.data.model.UnitDistance;

import weather.ui.BundleFactory;

public final class RaceSplitLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$default;
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public RaceSplitLambda(Object firstArg, Object secondArg, Object thirdArg, int changed, int defaults, int classId) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                UnitDistance unitDistance = (UnitDistance) this.firstArg;
                SplitX split = (SplitX) this.secondArg;
                Participant participant = (Participant) this.thirdArg;
                K0.k_2 composer = (K0.k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = K0.b_2.z(this.$$default | 1);
                s1_2.a(unitDistance, split, participant, this.$$changed, composer, changedFlags);
                break;
            default:
                kotlin.jvm.functions.Function2 second = (kotlin.jvm.functions.Function2) this.firstArg;
                String name = (String) this.secondArg;
                String country = (String) this.thirdArg;
                K0.k_2 composer2 = (K0.k_2) obj;
                ((Integer) obj2).intValue();
                // Here $$changed is ORed with 1 and run through K0.b_2.z, while $$default goes
                // through unchanged.
                BundleFactory.render(second, name, country, composer2, K0.b_2.z(this.$$changed | 1), this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }
}
