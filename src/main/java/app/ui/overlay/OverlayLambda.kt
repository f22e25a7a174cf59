package app.ui.overlay

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.snackbar.Snackbar

/**
 * A short notice with an icon (the share-result screen's "saved" message): [create] shows it over
 * [View] for a moment.
 */
class OverlayLambda(
    val text: String,
    val icon: Int,
) {
    /** Shows the notice at the bottom of [view]'s window, with the icon before the text. */
    fun create(view: View) {
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
        val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        textView?.compoundDrawablePadding = (8 * view.resources.displayMetrics.density).toInt()
        snackbar.show()
    }
}

/**
 * The same notice as a Compose row (the share-result screen's "processing" state): the icon, or a
 * progress circle while [isLoading], then the text.
 */
@Composable
fun OverlayLambda(
    text: String,
    icon: Int,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier, shape = MaterialTheme.shapes.medium, elevation = 4.dp) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                // Drawn through a bitmap, so any drawable (also a plain shape) can be the icon
                val size = (24 * LocalContext.current.resources.displayMetrics.density).toInt()
                val bitmap = ContextCompat.getDrawable(LocalContext.current, icon)?.toBitmap(size, size)
                if (bitmap != null) {
                    Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(24.dp))
                }
            }
            Text(text = text, style = MaterialTheme.typography.body1)
        }
    }
}
