package options

/** A settings option with its choices, in the order they are offered. */
data class OptionList(val options: List<LabeledValue>)
