package app.actions

/**
 * Click listener for the rows the timeline's observers bind (app.timeline.FragmentObserver), under
 * the name they use: tracking's ActionClickListener, whose kind 1 opens the own race's tracking map
 * from the event profile's action card, 2 a contact sheet's social link and 3 its website.
 */
typealias FragmentItemClickListener = tracking.ActionClickListener
