/*
 * Holds the inputs for one participant row so that a Compose call can draw it later. invoke takes
 * a composer and an Integer, checks that the Integer is non-null, and passes the stored
 * participant, selection state, distance and click callback to
 * ParticipantComposables.participantItem with flags from updateChangedFlags(1). The constructor's
 * flags argument is not kept.
 */
package tracking;

import functions.Callback;
import functions.Function2;

import kotlin.Unit;

import participantui.ParticipantComposables;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocalProviders;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantTrackingComposable implements Function2 {
    public final Participant participant;
    public final boolean isSelected;
    public final double distance;
    public final Callback onClick;

    public ParticipantTrackingComposable(Participant participant, boolean isSelected, double distance, Callback onClick, int flags) {
        this.participant = participant;
        this.isSelected = isSelected;
        this.distance = distance;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The input is the constant 1, not the incoming Integer, so every call passes the same
        // value.
        int updatedFlags = CompositionLocalProviders.updateChangedFlags(1);
        ParticipantComposables.participantItem(this.participant, this.isSelected, this.distance, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
