/*
 * Allocates values and handlers arrays of the same length, jobScope, with every slot null; a
 * negative length throws NegativeArraySizeException.
 */
package app.queue;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class SlotArrays {
    public final Object[] values;
    public final ThreadContextElement[] handlers;

    public SlotArrays(int jobScope, CoroutineContext type) {
        this.values = new Object[jobScope];
        this.handlers = new ThreadContextElement[jobScope];
    }
}
