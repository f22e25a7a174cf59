/*
 * Wraps a callback so that invoking it also writes a Boolean into a Compose MutableState, with
 * mode deciding the value and whether the write comes before or after the callback.
 */
package app.billing.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetterAction implements Function0 {
    public final int mode;
    public final Function0 action;
    public final MutableState state;

    public BooleanSetterAction(Function0 runnable, MutableState observableState, int mode) {
        this.mode = mode;
        this.action = runnable;
        this.state = observableState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MutableState observableState = this.state;
        // Mode 0 runs the action before setting the state; other modes clear the state first.
        switch (mode) {
            case 0:
                this.action.invoke();
                // In mode 0 the state becomes true only after the action has returned, so if the
                // action throws, the state is left unchanged.
                Boolean value = Boolean.TRUE;
                observableState.setValue(value);
                break;
            default:
                // In any other mode false is written before the action runs, so the action already
                // sees the cleared state.
                observableState.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
