/*
 * Wires clicks and enabled state for two participant-detail views through one lambda. Which
 * secondary constructor is used fixes the kind: listing the participant first gives kind 0, and
 * listing the fragment first gives kind 1.
 */
package app.participantdetail

import android.widget.RelativeLayout
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment

public class ButtonBinder private constructor(
    @JvmField public val kind: Int,
    @JvmField public val participant: Participant,
    @JvmField public val fragment: ParticipantDetailDuringFragment,
) : (Any?) -> Any? {
    public constructor(
        participant: Participant,
        fragment: ParticipantDetailDuringFragment,
    ) : this(0, participant, fragment)

    public constructor(
        fragment: ParticipantDetailDuringFragment,
        participant: Participant,
    ) : this(1, participant, fragment)

    /**
     * Kind 0 expects an EventButton, enabled only while the participant is followed, and every
     * other kind expects a RelativeLayout, so passing the wrong view fails the cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val companion = ParticipantDetailDuringFragment.Companion
                with(p1 as EventButton) {
                    isEnabled = participant.isFollowing
                    setOnClickListener(ButtonClickListener(fragment, participant, 0))
                }
            }
            else -> {
                val companion = ParticipantDetailDuringFragment.Companion
                (p1 as RelativeLayout).setOnClickListener(
                    ButtonClickListener(fragment, participant, 1),
                )
            }
        }
    }
}
