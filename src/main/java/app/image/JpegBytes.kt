package app.image

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** The bitmap as JPEG bytes (full quality), as the profile photo upload sends it. */
fun Bitmap.toJpegBytes(): ByteArray {
    val output = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, output)
    return output.toByteArray()
}
