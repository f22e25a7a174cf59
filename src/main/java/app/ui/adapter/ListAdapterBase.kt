package app.ui.adapter

/** A list adapter that diffs submitted lists: the served RecyclerView ListAdapter. */
typealias ListAdapterBase<T, VH> = androidx.recyclerview.widget.ListAdapter<T, VH>
