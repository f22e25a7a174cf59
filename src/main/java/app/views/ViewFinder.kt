package app.views

/** The view lookup of the bindings, views.ViewFinder, under the name these binders import. */
typealias ViewFinder = views.ViewFinder

/** The same lookup under the other name these binders import. */
typealias ViewLookup = views.ViewFinder
