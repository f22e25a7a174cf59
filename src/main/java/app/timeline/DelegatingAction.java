/*
 * Wraps a Function0 so that e() calls the delegate's e(), drops whatever it returns and returns
 * Unit. Every branch of the switch, ids 0 to 9 and the default, does exactly this, so classId does
 * not change behaviour.
 */
package app.timeline;

import kotlin.Unit;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $delegate;
    /**
     * Only read by the switch in e(), and any int, including ones above 9, reaches the same call.
     */
    public final int classId;

    public DelegatingAction(kotlin.jvm.functions.Function0 delegate, int classId) {
        this.classId = classId;
        this.$delegate = delegate;
    }

    @Override
    public final Object e() {
        switch (this.classId) {
            case 0:
                // An exception from the delegate propagates out of e() unchanged.
                this.$delegate.e();
                return Unit.INSTANCE;
            case 1:
                this.$delegate.e();
                return Unit.INSTANCE;
            case 2:
                this.$delegate.e();
                return Unit.INSTANCE;
            case 3:
                this.$delegate.e();
                return Unit.INSTANCE;
            case 4:
                this.$delegate.e();
                return Unit.INSTANCE;
            case 5:
                this.$delegate.e();
                return Unit.INSTANCE;
            case 6:
                this.$delegate.e();
                return Unit.INSTANCE;
            case 7:
                this.$delegate.e();
                return Unit.INSTANCE;
            case 8:
                this.$delegate.e();
                return Unit.INSTANCE;
            case 9:
                this.$delegate.e();
                return Unit.INSTANCE;
            default:
                this.$delegate.e();
                return Unit.INSTANCE;
        }
    }
}
