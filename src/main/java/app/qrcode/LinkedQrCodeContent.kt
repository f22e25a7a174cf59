package app.qrcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.profile2.RecommendedAction
import app.profile2.ShareQrCode

/**
 * The dialog content of a recommended action that links a QR code (the profile's "share QR code"
 * row): the code's title, the code itself and the participant it belongs to. A row without a
 * code bitmap shows only the texts.
 */
@Composable
fun LinkedQrCodeContent(action: RecommendedAction) {
    val qrCode = (action as ShareQrCode).eventProfileQrCode
    Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(action.qrTitleRes))
        qrCode.qrCodeBitmap?.let { bitmap ->
            Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(240.dp).padding(top = 16.dp))
        }
        Text(qrCode.participant.fullName, modifier = Modifier.padding(top = 16.dp))
    }
}
