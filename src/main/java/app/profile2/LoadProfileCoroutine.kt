/*
 * Loads the user's profile. For participants, when U1_2.f0() is true, it also fetches an event QR
 * code in a separate coroutine on the view model scope. It renders that code into a
 * black-and-white bitmap and places a share action first in the action list.
 */
package app.profile2

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import api.resourceData
import com.google.android.gms.internal.measurement.U1_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.launch
import profile.EventProfileQrCode

internal suspend fun ProfileViewModel.loadProfile() {
    val profile = repository.getProfile()

    // A null profile or a profile without a participant gives false, and then no QR code is
    // fetched.
    val isParticipant = profile?.participant != null

    if (U1_2.f0() && isParticipant) {
        // launch returns at once, so loadProfile can finish before the QR code request does.
        viewModelScope.launch {
            val response = repository.fetchEventProfileQrCode().resourceData()
            // If the response data or its qrCode is null, the actions stay unchanged.
            response?.qrCode?.let { qrCodeData ->
                // Render the QR code as a black-on-white bitmap; null if encoding fails.
                val bitmap = try {
                    val writer = QRCodeWriter()
                    val hints = hashMapOf<EncodeHintType, Any>()
                    hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
                    hints[EncodeHintType.MARGIN] = 1
                    // The bitmap below takes its size from the returned matrix, not from this
                    // requested value.
                    val size = 400

                    val bitMatrix = writer.encode(
                        qrCodeData,
                        BarcodeFormat.QR_CODE,
                        size,
                        size,
                        hints
                    )
                    val matrixWidth = bitMatrix.width
                    val matrixHeight = bitMatrix.height
                    // Row-major pixel array where (x, y) is at y * width + x, e.g. (3, 2) in a
                    // 400-wide matrix is index 803.
                    val pixels = IntArray(matrixWidth * matrixHeight)
                    for (y in 0 until matrixHeight) {
                        val yOffset = y * matrixWidth
                        for (x in 0 until matrixWidth) {
                            pixels[yOffset + x] =
                                if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                        }
                    }
                    Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
                        .apply {
                            setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
                        }
                } catch (exception: WriterException) {
                    exception.printStackTrace()
                    null
                }

                val eventProfileQrCode = EventProfileQrCode(
                    participant = response.participant,
                    qrCode = qrCodeData,
                    qrCodeBitmap = bitmap,
                    dateOfBirth = profile.dateOfBirth,
                )

                val shareQrCode = ShareQrCode(eventProfileQrCode)

                // Removing any earlier ShareQrCode means repeated loads keep exactly one, always
                // at the front.
                val remainingActions = mutableActions.value.orEmpty().toMutableList().apply {
                    removeAll { it is ShareQrCode }
                }

                val actions = buildList {
                    add(shareQrCode)
                    addAll(remainingActions)
                }

                // postValue queues the new list for the main thread's observers.
                mutableActions.postValue(actions)
            }
        }
    }
}
