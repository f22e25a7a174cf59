package nu.veldezo.event_core.feature.share_result

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * The view a share page's overlay grows from (the clip-reveal start), handed in a fragment result
 * bundle within the process: the view and its size. Only the size survives parcelling; the view
 * can't be rebuilt from a parcel.
 */
class ViewDestination(val view: View, val width: Int, val height: Int) : Parcelable {

    constructor(view: View) : this(view, view.width, view.height)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewDestination> {
            override fun createFromParcel(source: Parcel): ViewDestination =
                throw UnsupportedOperationException("A ViewDestination holds a view and is only handed on within the process")

            override fun newArray(size: Int): Array<ViewDestination?> = arrayOfNulls(size)
        }
    }
}

/**
 * The part of the bitmap the user sees on a share card: the bitmap without its bottom
 * [bottomPadding] rows, cut in the middle to the [width]:[height] shape and scaled to that size.
 */
fun Bitmap.crop(width: Int, height: Int, bottomPadding: Int = 0): Bitmap {
    val visibleHeight = (this.height - bottomPadding).coerceAtLeast(1)
    val targetRatio = width.toFloat() / height
    val area = if (this.width.toFloat() / visibleHeight > targetRatio) {
        val cropWidth = (visibleHeight * targetRatio).toInt()
        val left = (this.width - cropWidth) / 2
        Rect(left, 0, left + cropWidth, visibleHeight)
    } else {
        val cropHeight = (this.width / targetRatio).toInt()
        val top = (visibleHeight - cropHeight) / 2
        Rect(0, top, this.width, top + cropHeight)
    }
    val cut = Bitmap.createBitmap(this, area.left, area.top, area.width(), area.height())
    return Bitmap.createScaledBitmap(cut, width, height, true)
}
