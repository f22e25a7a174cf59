package app.zenmevex

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiLayoutBinding
import app.program.ui.MultiActionLambda

/**
 * One row of the selfie action list: a tap on the row hands its adapter position to [onItemClick]
 * (MultiActionLambda kind 26 turns it into the row's ZenmeVex action).
 */
class ZenmeVexViewHolder(
    val binding: MultiLayoutBinding,
    val onItemClick: MultiActionLambda,
) : RecyclerView.ViewHolder(binding.rootView) {
    init {
        binding.rootView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick.invoke(position)
        }
    }
}
