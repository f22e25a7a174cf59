package app.display

import androidx.camera.core.c_2

/**
 * Price is kept as ready-made text, not a number, so no arithmetic.
 */
data class TracxPlusPurchaseOption(
    val productId: String,
    val type: c_2,
    val name: String,
    val description: String,
    val price: String
)
