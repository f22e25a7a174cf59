/*
 * Short name of Compose's TextAlign constructor: K1.j_2(n) is the text alignment of value n
 * (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), as compiled code builds it.
 */
package K1

import androidx.compose.ui.text.style.TextAlign

fun j_2(value: Int): TextAlign = TextAlign.values().getOrElse(value - 1) { TextAlign.Start }
