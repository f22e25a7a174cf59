package app.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.measurement.internal.J1_2

class IndexedIntArray(
    val position: Int?,
    val values: IntArray?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Write order must match what the creator reads: flag, optional position, then the array.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A leading flag marks whether the nullable position follows
        if (position == null) {
            // Zero means no position follows; one means a single position int comes next.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(position)
        }
        writeIntArray(values)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndexedIntArray> = J1_2(16)
    }

    /** The animation resource ids under the name the screens read them by. */
    val resourceIds: IntArray? get() = values
    /** The accent colour of the register screens' customization (null: the layout's own tints). */
    val accentColor: Int? get() = position
    val color: Int? get() = position
    /** The enter and exit transition animations (two resource ids), as the image screen reads them. */
    val animations: IntArray? get() = values
}
