/*
 * Short names under which the events map handles window insets: AndroidX WindowInsetsCompat and
 * OnApplyWindowInsetsListener (type aliases of the real library types).
 */
package viewcompat

typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
typealias OnApplyWindowInsetsListener = androidx.core.view.OnApplyWindowInsetsListener
