package selfie

import app.databinding.ListItemBinding
import app.program.ui.MultiActionLambda
import recycler.BaseViewHolder

/**
 * One overlay name in the selfie screen's name row: a tap hands the row's adapter position to
 * [onClick] (MultiActionLambda kind 25 selects it).
 */
class OverlayNameViewHolder(
    val binding: ListItemBinding,
    val onClick: MultiActionLambda,
) : BaseViewHolder(binding.rootView) {
    init {
        binding.rootView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) onClick.invoke(position)
        }
    }
}
