package runtime

/**
 * The options the app start configures the runtime with; [mode] is the option set's number.
 */
class ConfiguratorOptions(@JvmField val mode: Int)

/**
 * Keeps the runtime options of this process, set once by the app start after the global context
 * and JSON mapper.
 */
object AppConfigurator {
    @JvmStatic
    var options: ConfiguratorOptions? = null
        private set

    @JvmStatic
    fun configure(options: ConfiguratorOptions) {
        this.options = options
    }
}
