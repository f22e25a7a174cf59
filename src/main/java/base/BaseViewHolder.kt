package base

/** The recycler view holder base under the name the chat holders import. */
typealias BaseViewHolder = recycler.BaseViewHolder
