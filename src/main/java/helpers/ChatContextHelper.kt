package helpers

import android.app.Application
import android.content.Context

/** The application context the chat detail's message actions resolve strings and start screens with. */
class ChatContextHelper(val application: Application) {
    val context: Context get() = application
}
