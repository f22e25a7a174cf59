/* Stand-in for the image cropper library's crop result (not served): the cropped image's uri. */
package cropper

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class CropImageResult(val uri: Uri?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(uri, flags)

    companion object CREATOR : Parcelable.Creator<CropImageResult> {
        override fun createFromParcel(source: Parcel): CropImageResult =
            CropImageResult(source.readParcelable(Uri::class.java.classLoader))
        override fun newArray(size: Int): Array<CropImageResult?> = arrayOfNulls(size)
    }
}
