/*
 * Stand-ins: Compose's GraphicsLayerScope and TransformOrigin as the merged chat lambda
 * (kinds 13/19, graphicsLayer blocks) uses them: a layer scope's scale, alpha and transform origin,
 * the origin packed in a long (x in the high 32 bits, y in the low, as float bits).
 */
package graphics

interface LayerScope {
    fun setScaleX(scaleX: Float)
    fun setScaleY(scaleY: Float)
    fun setAlpha(alpha: Float)
    fun setTransformOrigin(origin: Long)
}

class LayerOrigin(val packedValue: Long) {
    companion object {
        /** The centre (0.5, 0.5). */
        @JvmField
        val CENTER: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)
    }
}
