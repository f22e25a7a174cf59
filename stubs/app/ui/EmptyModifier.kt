/* Stand-in name: the empty Compose Modifier (androidx.compose.ui.Modifier companion, served) under the name app/ui/content/ContentRenderer imports. */
package app.ui

import androidx.compose.ui.Modifier

val EmptyModifier: Modifier = Modifier
