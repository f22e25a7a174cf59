package app.ui.overlay

/**
 * A list row's tap target handed to the sponsor holders (CardViewHolder, NestedGridViewHolder):
 * it takes what the row reports (a position or a sponsor).
 */
interface Overlay : (Any?) -> Any?
