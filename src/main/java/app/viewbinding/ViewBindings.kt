package app.viewbinding

/** The binders' child-view lookup by (id, root view), one object under several names: views.ViewLookup. */
typealias ViewBindings = views.ViewLookup
