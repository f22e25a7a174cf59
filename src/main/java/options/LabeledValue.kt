package options

import androidx.annotation.StringRes

/** One choice of a settings option: its value and the label it is shown with. */
data class LabeledValue(val value: Any, @StringRes val labelRes: Int)
