package app.view

/** The view lookup of the bindings, views.ViewFinder, under the name this binder imports. */
typealias ViewLookup = views.ViewFinder
