/*
 * Adapts two fragment callbacks to one single-argument Kotlin function, with the index given at
 * construction picking the branch: index 0 puts a String into the dialog's message view, and any
 * other index reacts to a Boolean by calling j(false, false) on the dialog fragment.
 */
package app.circuitbreaker;

import kotlin.Unit;

import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment;

public final class CircuitBreakerDialogLambda implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final CircuitBreakerDialogFragment fragment;

    public CircuitBreakerDialogLambda(CircuitBreakerDialogFragment circuitBreakerDialogFragment, int i) {
        this.index = i;
        this.fragment = circuitBreakerDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CircuitBreakerDialogFragment circuitBreakerDialogFragment = this.fragment;
        // Both branches return Unit. The Boolean in the default branch is only cast, so its value
        // does not change what happens.
        switch (this.index) {
            case 0:
                String it = (String) obj;
                kotlin.reflect.KProperty[] fragmentPropertyArr = CircuitBreakerDialogFragment.delegatedProperties;
                circuitBreakerDialogFragment.getBinding().message.setText(it);
                return unit;
            default:
                Boolean isOpen = (Boolean) obj;
                kotlin.reflect.KProperty[] fragmentPropertyArr2 = CircuitBreakerDialogFragment.delegatedProperties;
                circuitBreakerDialogFragment.j(false, false);
                return unit;
        }
    }
}
