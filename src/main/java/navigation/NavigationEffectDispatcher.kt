package navigation

/**
 * The article screens' observer of the article being read, under the name they use: the timeline's
 * FragmentObserver, whose kinds 2 (the sheet shows the page of the article's type), 3 (the
 * featured page) and 4 (the general page) fill them.
 */
typealias NavigationEffectDispatcher = app.timeline.FragmentObserver
