package app.capture

import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/**
 * Captures what is drawn into one graphics layer (the share result card, app/compare/
 * ScreenContentLambda2 kind 19): content drawn with [modifier] is recorded into [layer] and shown
 * from it; [capture] turns the last recorded frame into a bitmap to share.
 */
class LayerCapture(val layer: GraphicsLayer) {

    /** Records the content into the layer, then draws the layer. */
    val modifier: Modifier = Modifier.drawWithContent {
        layer.record { this@drawWithContent.drawContent() }
        drawLayer(layer)
    }

    /** The layer's last recorded frame as a software bitmap. */
    suspend fun capture(): Bitmap = layer.toImageBitmap().asAndroidBitmap().copy(Bitmap.Config.ARGB_8888, false)
}
