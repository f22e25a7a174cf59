/*
 * Carries saveParticipant's owner, participant, last result and resume label across a suspension;
 * invokeSuspend records the result, sets bit 31 of label and re-enters saveParticipant with null
 * arguments and this object as the continuation.
 */
package app.database;

import app.helpers.EventAppHelpers;

import nu.veldezo.event_core.data.model.Participant;

/**
 * Suspension state for {@link EventAppHelpers#saveParticipant}.
 */
public final class ParticipantContinuation extends gd.c_2 {
    public ParticipantDao owner;
    public Participant participant;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return EventAppHelpers.saveParticipant(null, null, this);
    }

    public ParticipantContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
