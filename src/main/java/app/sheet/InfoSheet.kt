/*
 * InfoSheet is a plain function that wraps a composable lambda and calls it with the caller's
 * Composer. InfoSheetContent lays out the title, the ended message and two full-width buttons in
 * one padded column.
 */
package app.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The timeline's info sheet (app.timeline.ContentLambda kind 1), drawn into [composer]: the
 * event's name [title], that it has ended, a button in the event colour [color] (a packed Compose
 * colour) that runs [onAction], and one that runs [onDismiss].
 */
fun InfoSheet(title: String, color: Long, onAction: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    // toULong keeps the Long's bits, and those bits become the packed value of the Compose Color.
    val content: @Composable () -> Unit = { InfoSheetContent(title, Color(color.toULong()), onAction, onDismiss) }
    // Calls the lambda in its (Composer, Int) form, passing the caller's changed flags through.
    @Suppress("UNCHECKED_CAST")
    (content as Any as (Composer, Int) -> Any?).invoke(composer, changed)
}

@Composable
private fun InfoSheetContent(title: String, color: Color, onAction: () -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.h6)
        Text(
            stringResource(R.string.event_has_ended_info_button_content, title),
            Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.body1
        )
        // The OK button fills with the event colour; its label is always white.
        Button(onAction, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(backgroundColor = color)) {
            Text(stringResource(R.string.general_ok), color = Color.White)
        }
        // A text button with no fill; it only runs onDismiss.
        TextButton(onDismiss, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.general_no))
        }
    }
}
