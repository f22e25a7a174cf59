package holders

import W2.u0_2
import databinding.ItemEmptyBinding

/** The empty-state row of a list; its button runs [onAction]. */
class EmptyViewHolder(val binding: ItemEmptyBinding, onAction: () -> Unit) : u0_2(binding.root) {
    init {
        binding.button.setOnClickListener { onAction() }
    }
}
