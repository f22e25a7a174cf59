/*
 * A row model carrying the QR code to share, along with its icon and two title string resources.
 */
package app.profile2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.util.UUID
import profile.EventProfileQrCode

/**
 * A list item for sharing the user's QR code.
 */
internal data class ShareQrCode(val eventProfileQrCode: EventProfileQrCode) : RowModel {
    /**
     * A new random value per instance, declared in the body, so data-class equals, hashCode and
     * copy ignore it.
     */
    val uuid = UUID.randomUUID()

    @DrawableRes
    val iconRes = R.drawable.ic_scan_qr

    @StringRes
    val shareTitleRes = R.string.share_qr_code
    val qrTitleRes = R.string.your_qr_code
}
