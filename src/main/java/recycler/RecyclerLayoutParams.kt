package recycler

/** The layout params of a RecyclerView item view, under the name the filter screens use. */
typealias RecyclerLayoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams
