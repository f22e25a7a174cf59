/*
 * Stand-in for the UI toolkit's Android uri handler (it opens links through its context) that
 * app/lambda/LambdaSwitch (case 7) starts the link activity with.
 */
package platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.UriHandler

class ContextUriHandler(val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
