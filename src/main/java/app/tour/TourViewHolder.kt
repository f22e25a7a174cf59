package app.tour

import app.databinding.ConstraintLayoutBinding
import recycler.BaseViewHolder

/** One page of the profile tour: its image, title and subtitle. */
class TourViewHolder(val binding: ConstraintLayoutBinding) : BaseViewHolder(binding.root)
