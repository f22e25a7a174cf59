/*
 * Handles image-load events for one pager page. On success it caps the zoom of the page's image
 * view and rotates the view from the image's orientation metadata; on failure it only logs. The
 * binding supplies the view, the pager adapter supplies the Context, and the shared file reference
 * holds the file that the adapter's showImage stored before starting the load. Orientation comes
 * from JPEG EXIF data when present and otherwise from a content-provider query, and any error
 * leaves the rotation at zero.
 */
package app.chat.ui

import app.databinding.LoaderItemBinding
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata
import loader.LoadCallback
import logging.LogConfig
import imaging.MetadataReader
import org.apache.commons.imaging.common.ImageMetadata
import org.apache.commons.imaging.formats.tiff.TiffField
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata
import tifftags.TiffTags

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.piasy.biv.view.BigImageView
import com.garnoro.close.utils.LogForCrashlyticsException

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import kotlin.jvm.internal.Ref

import org.apache.commons.imaging.ImageReadException

class ImageLoadCallback(
    @JvmField val errorReporter: LoaderItemBinding,
    @JvmField val defaultEventHandlerWrapper: ImagePagerAdapter,
    @JvmField val buffer: Ref.ObjectRef<File?>
) : LoadCallback {
    /**
     * Cache, progress, start and finish events need no action; only success and failure do
     * anything.
     */
    override fun onCacheMiss(resultCode: Int, data: File) {
    }

    override fun onSuccess(data: File) {
        // If there is no subsampling view yet, the page is left untouched.
        val ssiv: SubsamplingScaleImageView? = (errorReporter.contentView as BigImageView).getSSIV()
        if (ssiv != null) {
            ssiv.setMaxScale(10.0f)
            // The non-null assertion throws if the adapter has no Context, and the cast below
            // requires showImage to have stored a file first.
            val context: Context = defaultEventHandlerWrapper.defaultReporter!!
            val file = buffer.element as File
            var uri: Uri = Uri.EMPTY
            val contentResolver: ContentResolver = context.contentResolver
            if (uri == Uri.EMPTY) {
                try {
                    // Builds a content URI under this package's provider authority; an
                    // IllegalArgumentException, as for a file outside the provider's configured
                    // paths, falls back to Uri.EMPTY.
                    val authority = context.packageName + ".file_provider"
                    "Huawei".equals(Build.MANUFACTURER, ignoreCase = true)
                    uri = FileProvider.getUriForFile(context, authority, file)
                } catch (e: IllegalArgumentException) {
                    LogConfig.level
                    uri = Uri.EMPTY
                }
            }
            var rotation = 0
            try {
                // On API 29 and above with a content URI, the resolver stream is used, with the
                // raw file as fallback when it returns null; use closes whichever stream was
                // opened.
                val stream: InputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != Uri.EMPTY) {
                    contentResolver.openInputStream(uri) ?: FileInputStream(file)
                } else {
                    FileInputStream(file)
                }
                val metadata: ImageMetadata? = stream.use { MetadataReader.readMetadata(it, file.name) }
                // Only JPEG metadata carries the EXIF block read here; any other format goes to
                // the provider query instead.
                val exif: TiffImageMetadata? = if (metadata is JpegImageMetadata) metadata.exif else null
                val orientation: Int
                if (exif != null) {
                    val field: TiffField? = exif.findField(TiffTags.ORIENTATION)
                    orientation = if (field != null) field.intValue else 0
                } else {
                    // Without EXIF data, ask the content provider
                    val cursor: Cursor? = context.contentResolver.query(uri, arrayOf("orientation"), null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex("orientation")
                        orientation = if (index >= 0) cursor.getInt(index) else 0
                        cursor.close()
                    } else {
                        cursor?.close()
                        orientation = 0
                    }
                }
                // EXIF 6 and 8 are the rotated portrait orientations
                if (orientation == 6) {
                    rotation = 90
                } else if (orientation == 8) {
                    rotation = 270
                }
            } catch (e: ImageReadException) {
                LogConfig.level
            } catch (e: IOException) {
                LogConfig.level
            } catch (e: Throwable) {
                LogConfig.level
            }
            // Example: EXIF 6 gives 90 and 8 gives 270, while any other value, such as 3, or an
            // error caught before the assignment leaves 0.
            ssiv.setOrientation(rotation)
        }
    }

    override fun onProgress(resultCode: Int) {
    }

    override fun onFinish() {
    }

    /**
     * A non-null exception only triggers the log-level read; a null one also builds an exception
     * record with a fixed message.
     */
    override fun onFail(data: Exception?) {
        if (data != null) {
            LogConfig.level
            return
        }
        LogForCrashlyticsException("Image failed to load", null)
        LogConfig.level
    }

    override fun onCacheHit(resultCode: Int, data: File) {
    }

    override fun onStart() {
    }
}
