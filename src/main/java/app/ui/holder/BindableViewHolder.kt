package app.ui.holder

import androidx.viewbinding.ViewBinding

/** A settings row holder made from its row layout's view binding. */
abstract class BindableViewHolder(binding: ViewBinding) : SettingsViewHolder(binding.root)
