/*
 * Stand-in (compiled Kotlin helpers: string-template builders and the navigation extension) under
 * the short name app.accessibility.HashCombiner, as its callers use it: concat(prefix, first,
 * second, separator) = prefix + first + separator + second (app/lambda/ListenerAdapter),
 * newBuilder(value, prefix, separator) = prefix + value + separator to append more to (a
 * navigation action's toString), navigate(actionId, navController) = navigate by a graph action id.
 */
package app.accessibility

import androidx.navigation.NavController

object HashCombiner {
    @JvmStatic
    fun concat(prefix: String, first: Int, second: Int, separator: String): StringBuilder =
        StringBuilder(prefix).append(first).append(separator).append(second)

    @JvmStatic
    fun newBuilder(value: Long, prefix: String, separator: String): StringBuilder =
        StringBuilder(prefix).append(value).append(separator)

    @JvmStatic
    fun navigate(actionId: Int, navController: NavController) {
        navController.navigate(actionId)
    }
}
