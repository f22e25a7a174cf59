package app.profile.qr

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the profile QR payload (Base64 JSON of the pin code and participant id) as a black-on-white
 * QR bitmap and hands it to the sheet's view model state; a payload that can't be encoded gives null.
 */
class GenerateQrCoroutine(
    val viewModel: ProfileQrViewModel,
    val payload: String,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = try {
            val hints = hashMapOf<EncodeHintType, Any>(EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 400, 400, hints)
            val pixels = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                for (x in 0 until matrix.width) {
                    pixels[y * matrix.width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
        viewModel.postQrCode(bitmap)
    }
}
