/* Stand-in name: Compose's Modifier (androidx.compose.ui), under the short name the code uses. */
package ui

typealias Modifier = androidx.compose.ui.Modifier
