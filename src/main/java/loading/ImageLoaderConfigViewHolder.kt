package loading

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * The loading row at the end of a paged list: a progress indicator. Binding it is the adapter's
 * cue to load the next page.
 */
class ImageLoaderConfigViewHolder(val progressBar: ProgressBar) : RecyclerView.ViewHolder(progressBar) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): ImageLoaderConfigViewHolder =
            ImageLoaderConfigViewHolder(
                ProgressBar(parent.context).apply {
                    isIndeterminate = true
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
            )
    }
}
