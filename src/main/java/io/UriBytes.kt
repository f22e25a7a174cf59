package io

import android.net.Uri
import appcontext.AppContextHolder

/** The bytes behind a content or file Uri, read through the app's content resolver; null when it can't be opened. */
fun Uri.readBytes(): ByteArray? =
    AppContextHolder.context.contentResolver.openInputStream(this)?.use { it.readBytes() }
