package app.ui

/** The binders' child-view lookup, one object under several names: views.ViewLookup. */
typealias ViewLookup = views.ViewLookup
