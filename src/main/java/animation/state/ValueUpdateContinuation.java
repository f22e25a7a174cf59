/*
 * Suspension frame for StateAnimator.updateValue that also keeps a Callback subscriber slot; on
 * resumption invokeSuspend stores the result, sets the top bit of label, and re-enters updateValue
 * with placeholder arguments and itself.
 */
package animation.state;

import coroutines.ContinuationImpl;

import functions.Callback;

public final class ValueUpdateContinuation extends ContinuationImpl {
    public Callback subscriber;
    public Object result;
    public int label;
    public final StateAnimator owner;

    public ValueUpdateContinuation(StateAnimator animator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = animator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.updateValue(null, 0.0f, null, this);
    }
}
