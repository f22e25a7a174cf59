/*
 * Stand-in for the image cropper library's crop options (CropImageOptions, renamed l_2; not
 * served): the fields the edit-profile screen sets, and a() that checks them.
 */
package J4

import android.os.Parcel
import android.os.Parcelable

class l_2 : Parcelable {
    @JvmField var R = true
    @JvmField var P = true
    @JvmField var Q = true
    /** Aspect ratio x and y, fixed when m is set. */
    @JvmField var n = 1
    @JvmField var o = 1
    @JvmField var m = false
    /** Output quality. */
    @JvmField var I = 90

    /** Validates the options before they are sent. */
    fun a() {
        require(I in 0..100) { "Cannot set quality value out of range 0-100" }
        require(n > 0 && o > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(intArrayOf(if (R) 1 else 0, if (P) 1 else 0, if (Q) 1 else 0, n, o, if (m) 1 else 0, I))
    }

    companion object CREATOR : Parcelable.Creator<l_2> {
        override fun createFromParcel(source: Parcel): l_2 = l_2().apply {
            val v = source.createIntArray()!!
            R = v[0] == 1; P = v[1] == 1; Q = v[2] == 1; n = v[3]; o = v[4]; m = v[5] == 1; I = v[6]
        }
        override fun newArray(size: Int): Array<l_2?> = arrayOfNulls(size)
    }
}
