package app.display

/**
 * What a tracking or route map highlights when it is tapped (a tracked participant or point); a
 * map's info is "highlighted" while it holds one.
 */
interface TrackedItem
