package app.base

/** The app's base list row holder, under the name the timeline's Compose rows use. */
typealias BaseViewHolder = recycler.BaseViewHolder
