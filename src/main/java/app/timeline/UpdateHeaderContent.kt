package app.timeline

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * The content of a timeline section header (ComposeContentLambda type 0), as a composable lambda:
 * the header's title and, on the UPDATES header, the switch that shows or hides the updates. The
 * switch starts from [checked] (remembered from the holder) and hands each change to the holder.
 */
fun UpdateHeaderContent(header: UpdateHeaderType, holder: ComposeCheckHolder, flag: Boolean, checked: MutableState<Any?>): Any {
    val content: @Composable () -> Unit = { UpdateHeaderRow(header, holder, checked) }
    return content
}

@Composable
private fun UpdateHeaderRow(header: UpdateHeaderType, holder: ComposeCheckHolder, checked: MutableState<Any?>) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(header.titleRes), Modifier.weight(1f), style = MaterialTheme.typography.h6)
        if (header == UpdateHeaderType.UPDATES) {
            Switch(
                checked = checked.value as? Boolean ?: false,
                onCheckedChange = {
                    checked.value = it
                    holder.onCheckedChange(it)
                }
            )
        }
    }
}
