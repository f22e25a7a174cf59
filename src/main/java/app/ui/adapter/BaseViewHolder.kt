package app.ui.adapter

/** The settings list's row holder base, written once as recycler.BaseViewHolder. */
typealias BaseViewHolder = recycler.BaseViewHolder
