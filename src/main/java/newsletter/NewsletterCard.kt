package newsletter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import button.AppButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The timeline's newsletter card: [title], [description] and a button that activates the newsletter. */
@Composable
fun NewsletterCard(modifier: Modifier, title: String?, description: String?, onClick: () -> Unit) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            title?.let { Text(text = it, fontWeight = FontWeight.Bold) }
            description?.let { Text(text = it) }
            Spacer(modifier = Modifier.height(8.dp))
            AppButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.newsletter_activate))
            }
        }
    }
}
