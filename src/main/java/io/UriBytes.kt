package io

import android.net.Uri
import java.io.FileNotFoundException
import appcontext.AppContextHolder

/** The bytes behind a content or file Uri, read through the app's content resolver; null when it can't be opened. */
fun Uri.readBytes(): ByteArray? =
    try {
        AppContextHolder.context.contentResolver.openInputStream(this)?.use { it.readBytes() }
    } catch (e: FileNotFoundException) {
        null
    } catch (e: SecurityException) {
        null
    }
