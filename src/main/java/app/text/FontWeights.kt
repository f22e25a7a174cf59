package app.text

import androidx.compose.ui.text.font.FontWeight

/** Font weights of the purchase sheet's texts. */
object FontWeights {
    /** Headings. */
    val heading: FontWeight = FontWeight.Bold
}
