package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's plain (non-diffing) list adapters: RecyclerView's Adapter, whose item count,
 * holder creation and binding the adapters write themselves.
 */
abstract class AdapterBase<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
