package app.navigation

/**
 * The back stack entry of a navigation graph (the profile setup wizard's or the edit-profile
 * graph's): the store, creation extras and factory of the view models the graph's screens share.
 */
typealias NavArgsHolder = androidx.navigation.NavBackStackEntry
