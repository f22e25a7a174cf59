package app.filter

/** A filter row holder of FilterAdapter, under the name its click and slider switches use. */
typealias FilterController = app.filter.holder.FilterController<*>
