package app.ui.content2

/**
 * A feed view holder that releases what it shows (images, tickers) when it is recycled.
 */
interface ContainerViewHolder {
    fun clear()
}
