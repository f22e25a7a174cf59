/*
 * Short-named grab-bag (d4.a_2); the members the app start calls. o = Hilt's EntryPoints.get
 * (served, hilt-core): the component of a holder, cast to the entry point asked for.
 */
package d4

object a_2 {
    @JvmStatic
    fun <T> o(entryPoint: Class<T>, component: Any): T = dagger.hilt.EntryPoints.get(component, entryPoint)
}
