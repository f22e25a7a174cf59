package viewholder

/** The app's base list row holder, under the name the timeline header's counter row uses. */
typealias BaseViewHolder = recycler.BaseViewHolder
