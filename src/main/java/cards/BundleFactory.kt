/*
 * Makes this file's top-level functions appear to Java as static methods of a class named
 * BundleFactory; the one function draws a clickable, full-width card with a bold title and a body
 * text.
 */
@file:JvmName("BundleFactory")

package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The timeline's Plus sign-up card; a tap runs [onClick] (the sign-up screen). */
@Composable
fun Card(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The Material card is named in full because a plain Card here would resolve to this function
    // itself.
    androidx.compose.material3.Card(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.timeline_plus_signup_title), fontWeight = FontWeight.Bold)
            Text(text = stringResource(R.string.timeline_plus_signup_text))
        }
    }
}
