/*
 * Stand-in names (P9): lifecycle classes under the names the merged chat lambda uses:
 * `Lifecycle$State` = Lifecycle.State (its binary name), J_2 = LifecycleObserver.
 */
package androidx.lifecycle

typealias `Lifecycle$State` = Lifecycle.State
typealias J_2 = LifecycleObserver
