// Stand-in for the short name M2.K, a library-internal name of the navigation library's
// NavController (the callers cast a fragment's navigation controller to it and navigate with it).
// It points the Kotlin callers at the real androidx.navigation.NavController.
package M2

typealias K = androidx.navigation.NavController
