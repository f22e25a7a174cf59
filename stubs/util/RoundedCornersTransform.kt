/*
 * Stand-in: the image transformation of the chat rows (shop product, collection, web page):
 * Glide's rounded corners (served, TransformationUtils.roundedCorners) at [radius] px on the
 * corners [cornerType] names.
 */
package util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import imagecorner.CornerType
import java.security.MessageDigest

class RoundedCornersTransform(private val radius: Int, private val cornerType: CornerType) : BitmapTransformation() {

    private fun corner(on: Boolean) = if (on) radius.toFloat() else 0f

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, corner(cornerType.topLeft), corner(cornerType.topRight),
            corner(cornerType.bottomRight), corner(cornerType.bottomLeft))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("util.RoundedCornersTransform$radius$cornerType".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && other.radius == radius && other.cornerType == cornerType

    override fun hashCode(): Int = radius * 31 + cornerType.hashCode()
}
