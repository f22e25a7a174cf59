/* Stand-in name: Compose's Composer (androidx.compose.runtime), under the short name the code uses. */
package runtime

typealias Composer = androidx.compose.runtime.Composer
