/*
 * Stand-in name: Compose Material's Shapes (served 1.7.6) as the theme code builds it under a short
 * name (new P0_2(shape, mask)): the defaults mask in the compiled form (bit 0 small, 1 medium,
 * 2 large left at Material's default) says which slot the given shape fills; shapes = the real
 * Shapes (MaterialTheme's).
 */
package androidx.compose.material

import androidx.compose.foundation.shape.CornerBasedShape

class P0_2(shape: CornerBasedShape?, mask: Int) {
    @JvmField
    val shapes: Shapes = when {
        shape == null -> Shapes()
        mask and 1 == 0 -> Shapes(small = shape)
        mask and 2 == 0 -> Shapes(medium = shape)
        mask and 4 == 0 -> Shapes(large = shape)
        else -> Shapes()
    }
}
