package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list view holders: a RecyclerView holder around one item view.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
