/*
 * Short-named grab-bag (d4.a_2); the members the app start calls. o = Hilt's EntryPoints.get
 * (served, hilt-core): the component of a holder, cast to the entry point asked for.
 */
package d4

object a_2 {
    @JvmStatic
    fun <T> o(entryPoint: Class<T>, component: Any): T = dagger.hilt.EntryPoints.get(component, entryPoint)
    /**
     * Compose's stringResource as hand-written composables call it with their composer: the string
     * [id] of the composition's context (E), formatted with [formatArgs] (D).
     */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun E(composer: androidx.compose.runtime.Composer, id: Int): String =
        composer.consume(androidx.compose.ui.platform.LocalContext).resources.getString(id)

    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun D(id: Int, formatArgs: Array<out Any?>, composer: androidx.compose.runtime.Composer): String =
        composer.consume(androidx.compose.ui.platform.LocalContext).resources.getString(id, *formatArgs)
    /** A state check (Preconditions.checkState): [condition] must hold, else [message] is thrown. */
    @JvmStatic
    fun l(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
    /** LiveData.observeAsState with an explicit composer, as compiled composable code calls it. */
    @JvmStatic
    fun <T> v(liveData: androidx.lifecycle.LiveData<T>, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<T> =
        app.livedata.LiveDataStates.observeAsState(liveData, composer)

    /** Room's appendPlaceholders: [count] "?" marks separated by commas (the user DAO's id list). */
    @JvmStatic
    fun f(count: Int, builder: StringBuilder) {
        for (i in 0 until count) {
            builder.append('?')
            if (i < count - 1) builder.append(',')
        }
    }
}
