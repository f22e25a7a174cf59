package nu.veldezo.event_core.feature.participant_detail.after

import nu.veldezo.event_core.data.model.Participant

/** Whether the participant (of the view model's LiveData, null until loaded) has finished. */
val Participant?.isFinished: Boolean get() = this?.isFinished == true
