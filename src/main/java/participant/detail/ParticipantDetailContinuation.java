/*
 * Suspension state for ParticipantDetailBottomSheetFragment.observeState that keeps a state slot,
 * the resume result and a label. On resume it calls observeState again with the fragment and
 * itself.
 */
package participant.detail;

import continuations.ContinuationImpl;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

public final class ParticipantDetailContinuation extends ContinuationImpl {
    public Object state;
    public final ParticipantDetailBottomSheetFragment fragment;
    public Object result;
    public int label;

    public ParticipantDetailContinuation(ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fragment = participantDetailBottomSheetFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits of label survive; e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ParticipantDetailBottomSheetFragment.observeState(this.fragment, this);
    }
}
