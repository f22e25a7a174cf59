package app.lambdas

import android.view.View
import app.participant.stats.ParticipantClickListener
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment

/**
 * Runs when the features a view depends on are enabled (androidx.camera.core.c_2.i) and gets that
 * view; [kind] 23 is the rankings row of a finished participant's detail ([fragment], [value] the
 * participant), which then opens the rankings on a tap.
 */
class FragmentActionLambda(
    private val kind: Int,
    private val fragment: Any,
    private val value: Any?,
) : (Any?) -> Unit {

    override fun invoke(view: Any?) {
        when (kind) {
            else -> (view as View).setOnClickListener(
                ParticipantClickListener(fragment as ParticipantDetailAfterFragment, value as Participant, 1)
            )
        }
    }
}
