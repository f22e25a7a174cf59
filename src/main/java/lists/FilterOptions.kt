package lists

import app.display.ParticipantStatsItem

/** The statistics rows of a participant's detail, as a list that the stats builders append to. */
typealias FilterOptions = MutableList<ParticipantStatsItem>
