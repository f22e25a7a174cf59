package observers

/** The lists' shared spacing decoration (app.timeline.ItemSpacingDecoration; kind 4 is the shortcut list's two-column gutter), under the name the shortcut list imports. */
typealias RecyclerViewHandler = app.timeline.ItemSpacingDecoration
