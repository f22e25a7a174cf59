package app.chat.sync

import android.util.Base64
import java.io.File

/** The file's bytes as one line of Base64, or null when the file can't be read. */
fun encodeTo64(imagePath: String?): String? =
    try {
        if (imagePath == null) null else Base64.encodeToString(File(imagePath).readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }
