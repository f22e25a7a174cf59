// The short name navigation.NavigationController stands for the navigation library's NavController.
package navigation

typealias NavigationController = androidx.navigation.NavController
