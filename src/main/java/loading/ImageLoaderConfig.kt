package loading

import android.view.View
import recycler.BaseViewHolder

/**
 * The row shown at the end of a paged list while the next page loads; binding it asks for the
 * next page.
 */
open class ImageLoaderConfig(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        /** The view type of the loading row. */
        @JvmField
        val value = 2
    }
}
