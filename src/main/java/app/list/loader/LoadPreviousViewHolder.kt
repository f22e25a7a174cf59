package app.list.loader

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The "loading earlier rows" row at the top of a paged list; binding it asks for the previous page. */
class LoadPreviousViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)
