/* Stand-in name: androidx.core's ViewCompat (served), as the race replay screen sets its insets listener through it. */
package n2

typealias ViewInsetsCompat = androidx.core.view.ViewCompat
