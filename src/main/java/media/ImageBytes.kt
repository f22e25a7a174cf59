package media

import android.net.Uri
import appcontext.AppContextHolder

/** The bytes of the image at [uri] (a picked or captured content uri); null when it can't be read. */
fun readImageBytes(uri: Uri): ByteArray? = try {
    AppContextHolder.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
} catch (e: java.io.IOException) {
    null
} catch (e: SecurityException) {
    null
}
