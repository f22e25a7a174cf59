/*
 * Function0 that writes to a Boolean state holder when run. classId 2 and 4 flip the current
 * value, every other id sets it to false, and e() always returns Unit.
 */
package app.timeline;

import kotlin.Unit;

public final class FlagAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final K0.X_2 state;

    public FlagAction(K0.X_2 state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object e() {
        switch (this.classId) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                K0.X_2 observableState = this.state;
                // Reads, negates and writes back, so true becomes false and false becomes true; a
                // null or non-Boolean value makes the cast or the unboxing throw.
                observableState.setValue(Boolean.valueOf(!((Boolean) observableState.getValue()).booleanValue()));
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                K0.X_2 observableState2 = this.state;
                observableState2.setValue(Boolean.valueOf(!((Boolean) observableState2.getValue()).booleanValue()));
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
