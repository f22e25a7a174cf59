package analyticsparams

/** The analytics parameters of a settings switch: whether it was turned on. */
data class SwitchParams(val enabled: Boolean)
