/*
 * Pairs a boxed Float, which may be null, with a RemoveFavouriteContinuation; both fields are
 * final.
 */
package animation.state;

import motion.RemoveFavouriteContinuation;

public final class ValuePair {
    public final Float value;
    public final RemoveFavouriteContinuation state;

    public ValuePair(Float f, RemoveFavouriteContinuation state2) {
        this.value = f;
        this.state = state2;
    }
}
