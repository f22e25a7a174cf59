/*
 * Short names of the Compose runtime (androidx.compose.runtime, served 1.7.6) as the code's
 * hand-written composables call it: K0.b_2 = the helpers the compiler emits (updateChangedFlags,
 * Updater.set), each handing on to the runtime.
 */
package K0

import androidx.compose.runtime.Composer


object b_2 {
    /** The changed flags a restarted group passes on (updateChangedFlags). */
    @JvmStatic
    fun z(flags: Int): Int = com.google.common.reflect.ComposeCalls.updateChangedFlags(flags)

    /**
     * Updater.set: applies [block] with [value] to the node being composed when the node is new or
     * the value changed.
     */
    @JvmStatic
    fun <T, V> v(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /**
     * Updater.set with the setter as Java hands it over (a raw function, as ComposeUiNode's
     * setters in androidx.compose.ui.node.i_2): the same update as the typed form.
     */
    @JvmStatic
    @JvmName("vRaw")
    @Suppress("UNCHECKED_CAST")
    fun v(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }
}

/** K0.b, the name app/dispatch3/DispatchingLambda (outside the build) calls [b_2] by. */
typealias b = b_2
