package util

import android.net.Uri
import app.files.FileStore
import appcontext.AppContextHolder
import java.io.File

/**
 * The selfie screen's files: the one file the current selfie is saved to (in the cache directory,
 * overwritten by the next selfie) and the content Uri other apps open it by (the app's file provider).
 */
object FileUtils {

    /** The file the current selfie is saved to. */
    fun selfieFile(): File = File(AppContextHolder.context.cacheDir, "selfie.jpg")

    /** The content Uri of [file] for sharing and uploading. */
    fun uriFor(file: File): Uri = FileStore.uriForFile(file)
}
