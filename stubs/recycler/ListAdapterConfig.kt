// Stand-in name: the diff configuration the selfie overlay pager (selfie/OverlayAdapter) hands to the
// app's recycler.ListAdapterBase: the served RecyclerView DiffUtil.ItemCallback (its callers pass the
// project's ItemDiffCallback).
package recycler

import androidx.recyclerview.widget.DiffUtil

typealias ListAdapterConfig = DiffUtil.ItemCallback<Any>
