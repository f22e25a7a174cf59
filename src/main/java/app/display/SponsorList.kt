package app.display

/** A list of sponsors shown as a plain row of the timeline (the adapter's view type -3). */
interface SponsorList
