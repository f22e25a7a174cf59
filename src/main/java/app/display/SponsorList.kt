package app.display

/** A sponsor list row of the timeline, a Compose card (the adapter's view type 424299254). */
interface SponsorList
