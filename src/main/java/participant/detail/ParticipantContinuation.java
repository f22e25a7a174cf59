/*
 * Suspension state for ParticipantDetailViewModel.loadParticipant that keeps a participant, an
 * amount, the resume result and a label. On resume it calls loadParticipant again with this object
 * and null for the other two arguments.
 */
package participant.detail;

import continuations.ContinuationImpl;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantContinuation extends ContinuationImpl {
    public Participant participant;
    public double amount;
    public final ParticipantDetailViewModel viewModel;
    public Object result;
    public int label;

    public ParticipantContinuation(ParticipantDetailViewModel participantDetailViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = participantDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits survive; e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return ParticipantDetailViewModel.loadParticipant(this.viewModel, null, null, this);
    }
}
