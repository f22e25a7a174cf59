package searchfield

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.SearchFieldBinding

/** A list row holding a search field. */
class SearchFieldHolder(val binding: SearchFieldBinding) : RecyclerView.ViewHolder(binding.root)
