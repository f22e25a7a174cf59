/*
 * Stand-in names: the navigation library's directions classes under the short (minified) names
 * the models import; each is the real served androidx.navigation class.
 */
package M2

typealias NavDirections = androidx.navigation.NavDirections
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
