package app.filters

/** A filter sheet row: the holder of app.filter.FilterAdapter (its text rows report changes). */
typealias FilterRowViewHolder = app.filter.holder.FilterController<*>
