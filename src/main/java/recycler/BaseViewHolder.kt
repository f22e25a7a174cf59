package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's list view holders: a RecyclerView holder around one item view.
 */
// On the minified holder base (W2.u0_2, itself a RecyclerView.ViewHolder), so the lists written on u0_2 take these rows too
open class BaseViewHolder(itemView: View) : W2.u0_2(itemView)
