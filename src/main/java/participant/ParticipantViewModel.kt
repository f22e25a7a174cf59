package participant

import base.BaseViewModel

/**
 * The participant sheet's own view model; the sheet creates it with its view but reads nothing
 * from it (its state is in participant.detail.ParticipantDetailViewModel).
 */
class ParticipantViewModel : BaseViewModel()
