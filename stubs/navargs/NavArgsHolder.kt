/* The back stack entry (navigation, served) a fragment's nav-graph view models are scoped to, under the name androidx.compose.ui.node.M_2 imports (like app.navigation.NavArgsHolder). */
package navargs

typealias NavArgsHolder = androidx.navigation.NavBackStackEntry
