/*
 * Bundles a participant with an optional QR code string, QR code bitmap and date of birth.
 */
package profile

import android.graphics.Bitmap
import java.time.LocalDate
import nu.veldezo.event_core.data.model.Participant

data class EventProfileQrCode(
  val participant: Participant,
  val qrCode: String?,
  val qrCodeBitmap: Bitmap?,
  val dateOfBirth: LocalDate?,
)
