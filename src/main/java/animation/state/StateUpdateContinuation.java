/*
 * Suspension frame for StateAnimator.updateState: on resumption invokeSuspend stores the incoming
 * result, sets the top bit of label, and calls updateState again with empty placeholder arguments
 * and this frame as the continuation.
 */
package animation.state;

import coroutines.ContinuationImpl;

public final class StateUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateAnimator owner;

    public StateUpdateContinuation(StateAnimator animator, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = animator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateState(null, 0.0f, null, this);
    }
}
