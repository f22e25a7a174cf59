package util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Inflates [layoutId] with the inflater of [parent]'s context into [root] (attached when [attachToRoot]). */
fun inflateLayout(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

/** Runs [action] when [view] of this holder is clicked. */
fun RecyclerView.ViewHolder.click(view: View, action: () -> Unit) {
    view.setOnClickListener { action() }
}
