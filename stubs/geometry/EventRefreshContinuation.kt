// Stand-in for Compose's IntSize.toSize() (androidx.compose.ui.unit) under the name
// app/di/factories/LambdaProvider.kt calls: a packed integer size (width high, height low) becomes
// the packed float Size bits.
package geometry

object EventRefreshContinuation {
    @JvmStatic
    fun toSize(size: Long): Long {
        val width = (size shr 32).toInt().toFloat()
        val height = size.toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }
}
