/*
 * Saves the state of a suspended emit on SplitsCollector so that emit can resume. The fields carry
 * in-progress values across the suspension. invokeSuspend stores the resumed result, flags label
 * and calls emit again with this continuation.
 */
package event.compare;

import coroutines.Continuation;

import coroutinesimpl.ContinuationImpl;

import flow.ValueCollector;

import app.close.misc.SplitsCollector;

import java.util.Collection;
import java.util.Iterator;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantsContinuation extends ContinuationImpl {
    public Object result;
    /**
     * label records the resume point, which emit reads when it is called again.
     */
    public int label;
    /**
     * collector, items, iterator, participant and destination carry loop state across suspensions;
     * nothing here sets them.
     */
    public ValueCollector collector;
    public Collection items;
    public Iterator iterator;
    public Participant participant;
    public Collection destination;
    public final SplitsCollector splitsCollector;

    public ParticipantsContinuation(SplitsCollector splitsCollector, Continuation continuation) {
        super(continuation);
        this.splitsCollector = splitsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // emit receives a null value here, because everything it needs to continue is held in this
        // continuation.
        return this.splitsCollector.emit(null, this);
    }
}
