/*
 * Stand-in names: the Compose runtime (served androidx.compose.runtime) under the names
 * app/ui/content/ContentRenderer.kt imports: UiComposer/UiComposerImpl = the Composer,
 * UiComposerDefaults.EMPTY = Composer.Empty, WritableState = MutableState, and RuntimeEffects =
 * the calls the compiler emits (Updater.set, LaunchedEffect with an explicit composer,
 * mutableStateOf), each handing on to the runtime.
 */
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.google.common.reflect.ComposeCalls

typealias UiComposer = Composer

typealias UiComposerImpl = Composer

typealias WritableState<T> = MutableState<T>

object UiComposerDefaults {
    /** The value a composer's slot holds before anything is remembered (Composer.Empty). */
    @JvmField
    val EMPTY: Any = Composer.Empty
}

object RuntimeEffects {
    /**
     * Updater.set: applies [block] (a node setter, (node, value) -> Unit, as ComposeUiNode's
     * companion hands them out) with [value] to the node being composed when it is new or the
     * value changed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setNodeValue(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<Any?, Any?>(value) { v -> (block as Function2<Any?, Any?, Any?>).invoke(this, v) }
        }
    }

    /** LaunchedEffect(key, block): [block] is a suspend CoroutineScope.() -> Unit. */
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Any) = ComposeCalls.launchedEffect(key, block, composer)

    /** LaunchedEffect(key1, key2, block): [block] is a suspend CoroutineScope.() -> Unit. */
    @JvmStatic
    fun launchedEffect2(key1: Any?, key2: Any?, block: Any, composer: Composer) =
        ComposeCalls.launchedEffect(key1, key2, block, composer)

    /** A new mutable state holding [value]. */
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
