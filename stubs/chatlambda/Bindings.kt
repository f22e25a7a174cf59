/* Stand-in: what a screen-tracking observer is made for (see Screens.kt): a named screen. */
package bindings

open class ObserverTarget(val name: String? = null)
