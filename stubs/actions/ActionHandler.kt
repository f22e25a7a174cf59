/* Stand-in for an action handler role as androidx.compose.ui.node.M_2 (kind 23) calls it (handle a value) and app.dispatch.ListenerDispatcher implements it (handling nothing). */
package actions

interface ActionHandler {
    fun handle(value: Any?) {}
}
