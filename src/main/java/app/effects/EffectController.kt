package app.effects

import app.options.EffectOptions

/** A running effect (started with options, stopped when its composition leaves). */
class EffectController {
    var options: EffectOptions? = null
        private set
    var running: Boolean = false
        private set

    fun stop() {
        running = false
    }

    companion object {
        @JvmStatic
        fun start(controller: EffectController, options: EffectOptions, flags: Int) {
            controller.options = options
            controller.running = true
        }
    }
}
