package app.options

/** Options an app.effects.EffectController starts with. */
class EffectOptions(val repeat: Boolean = false) {
    companion object {
        @JvmField
        val DEFAULT = EffectOptions()
    }
}
