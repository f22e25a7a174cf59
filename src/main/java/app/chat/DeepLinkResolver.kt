/*
 * Resolves a link from a chat message by reading a single redirect's Location header without
 * following it. A redirect to the deeplink domain is rewritten onto the app scheme. Placeholders
 * are then filled in for the chat. The result is passed to DeepLinkOpener on the main dispatcher.
 */
package app.chat

import android.content.Context
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.ChatFragment
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.ChatMessage

class DeepLinkResolver(val context: Context, val startingUrl: String, val chatFragment: ChatFragment, val message: ChatMessage) {
    public suspend fun resolve() {
        val urlConnection = URL(startingUrl).openConnection() as HttpURLConnection
        // With automatic redirects turned off, the Location header of the first response can be
        // read.
        urlConnection.instanceFollowRedirects = false
        // The connection is disconnected even if reading the header throws.
        val header = try { urlConnection.getHeaderField("Location") } finally { urlConnection.disconnect() }

        val domain = context.resources.getString(R.string.close_deeplink_domain)
        val scheme = context.resources.getString(R.string.close_deeplink_scheme)

        // Redirects to the deeplink domain are rewritten to the app's own scheme
        val redirectedUrl =
            if (header != null && header.startsWith("https://$domain/")) {
                header.replace("https://", "$scheme://")
            } else if (header != null && header.startsWith("http://$domain/")) {
                header.replace("http://", "$scheme://")
            } else {
                // Without a Location header, the original URL is used unchanged.
                header ?: startingUrl
            }
        // Placeholders are filled for this chat using the current time.
        val redirectedUrlWithUserDetails =chatFragment.templateService.replacePlaceHolders(message.chatId, redirectedUrl, Date())

        val urlAfterDeeplinkResolved = context.resources.getString(R.string.close_deeplink_scheme)
        // The in-app decision is made on the final, placeholder-filled URL.
        val openInApp = chatFragment.shouldOpenUrlInApp(message, redirectedUrlWithUserDetails)

        // Opening touches the fragment and starts activities, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            DeepLinkOpener(redirectedUrlWithUserDetails, urlAfterDeeplinkResolved, chatFragment, openInApp, context, message).open()
        }
    }
}
