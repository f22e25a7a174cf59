/*
 * Carries saveParticipants' owner, participant iterator, last result and resume label across a
 * suspension; invokeSuspend stores the result, sets bit 31 of label and calls saveParticipants
 * again with null arguments and this continuation.
 */
package app.database;

import app.helpers.EventAppHelpers;

import java.util.Iterator;

/**
 * Suspension state for {@link EventAppHelpers#saveParticipants}.
 */
public final class ParticipantIteratorContinuation extends gd.c_2 {
    public ParticipantDao owner;
    public Iterator iterator;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return EventAppHelpers.saveParticipants(null, null, this);
    }

    public ParticipantIteratorContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
