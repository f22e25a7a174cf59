package app.files

import android.net.Uri
import androidx.core.content.FileProvider
import appcontext.AppContextHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Image files the app writes for sharing: new files in the cache directory, handed to other apps
 * through the app's file provider.
 */
object FileStore {

    /** An empty, timestamped JPEG file in the cache directory. */
    @JvmStatic
    fun newImageFile(): File {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File.createTempFile("IMG_${stamp}_", ".jpg", AppContextHolder.context.cacheDir)
    }

    /** The content URI of [file] under the provider declared for packageName + ".fileprovider". */
    @JvmStatic
    fun uriForFile(file: File): Uri {
        val context = AppContextHolder.context
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
