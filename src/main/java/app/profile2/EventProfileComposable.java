/*
 * Builds the profile's composable content in two layers, chosen by index. Any non-zero index wraps
 * the content in the default app theme. Index 0 passes the items list, a modifier built with a
 * padding of 16, and a click handler bound to the fragment to Ni.d_2.b. The outer layer creates an
 * index-0 instance that shares its items and fragment, so both layers see the same list.
 */
package app.profile2;

import java.util.List;

import kotlin.Unit;

import nu.veldezo.event_core.feature.profile.EventProfileFragment;

import app.theme.AppTheme;

public final class EventProfileComposable implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final List items;
    public final EventProfileFragment fragment;

    public EventProfileComposable(List list, EventProfileFragment eventProfileFragment, int i) {
        this.index = i;
        this.items = list;
        this.fragment = eventProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                K0.k_2 it = (K0.k_2) obj;
                // Composition is skipped when nothing changed
                if ((((Number) obj2).intValue() & 3) != 2 || !((K0.o_2) it).z()) {
                    float padding = 16;
                    X0.n_2 modifier = androidx.compose.foundation.layout.a_2.k(X0.k_2.a, padding, 0.0f, 2);
                    K0.o_2 composer2 = (K0.o_2) it;
                    composer2.V(5004770);
                    EventProfileFragment eventProfileFragment = this.fragment;
                    boolean changed = composer2.j(eventProfileFragment);
                    Object remembered = composer2.J();
                    // A new EventProfileCallback with index 6 is made only when j reports a
                    // changed fragment or J returns the K0.j_2.a marker. Otherwise the earlier
                    // instance is reused, so the click handler keeps the same identity between
                    // passes.
                    if (changed || remembered == K0.j_2.a) {
                        remembered = new EventProfileCallback(eventProfileFragment, 6);
                        composer2.g0(remembered);
                    }
                    kotlin.jvm.functions.Function1 onItemClick = (kotlin.jvm.functions.Function1) remembered;
                    composer2.q(false);
                    Ni.d_2.b(modifier, this.items, onItemClick, composer2, 6);
                } else {
                    ((K0.o_2) it).P();
                }
                return Unit.INSTANCE;
            default:
                K0.k_2 composer = (K0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((K0.o_2) composer).z()) {
                    AppTheme.ProvideDefaultAppTheme(null, false, S0.d_2.e(-2067863443, new EventProfileComposable(this.items, this.fragment, 0), composer), composer, 384, 3);
                } else {
                    ((K0.o_2) composer).P();
                }
                return Unit.INSTANCE;
        }
    }
}
