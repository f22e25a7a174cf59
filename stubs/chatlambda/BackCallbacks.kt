/* Stand-in name (P9): see BackPress.kt. */
package backcallbacks

typealias BackCallback = androidx.activity.OnBackPressedCallback
