/*
 * Reruns the passing-info composable: invoking it with a composer calls b_2.a with the stored
 * passing info and KClassUtilKt.updateFlags(1), then returns Unit.
 */
package participant.detail;

import compose.Composer;
import compose.KClassUtilKt;

import functions.Function2;

import kotlin.Unit;

import tracking.ParticipantPassingInfo;

public final class ComposableRunner implements Function2 {
    public final int variant;
    public final ParticipantPassingInfo passingInfo;

    /**
     * changed is accepted but not stored; the flags passed on always derive from 1.
     */
    public ComposableRunner(ParticipantPassingInfo participantPassingInfo, int changed, int variant) {
        this.variant = variant;
        this.passingInfo = participantPassingInfo;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches make the same call, so the variant value does not change behaviour.
        switch(this.variant) {
            case 0:
                ParticipantPassingInfo participantPassingInfo = passingInfo;
                com.google.common.util.concurrent.b_2.a(participantPassingInfo, (Composer) composer, KClassUtilKt.updateFlags(1));
                return Unit.INSTANCE;

            default:
                ParticipantPassingInfo participantPassingInfo2 = passingInfo;
                com.google.common.util.concurrent.b_2.a(participantPassingInfo2, (Composer) composer, KClassUtilKt.updateFlags(1));
                return Unit.INSTANCE;
        }
    }
}
