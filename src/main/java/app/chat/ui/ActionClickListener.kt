/*
 * Handles taps on the image viewer's controls. The action code fixed at construction picks the
 * behaviour: 0 goes back, 1 shares the image on the current pager page, and every other code saves
 * it. Sharing and saving first require storage permission from the fragment. Both then read the
 * URL from the current item's image meta, and that item may be a sent message or a queued photo.
 * The share path stores the URI it gets on the fragment before it opens a chooser. The save path
 * switches the save button and label when q1_2.d returns a non-null result.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import app.model.ChatMessageContent
import app.model.PhotoItem
import app.viewer.ImageViewerFragment
import com.google.android.gms.internal.measurement.q1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.utils.LogForCrashlyticsException
import java.io.File

class ActionClickListener(private val fragment: ImageViewerFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Holds the image URL, not the meta object, for the save branches.
        val imageMeta: String?
        when (action) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            1 -> {
                // Returns without doing anything when ensureStoragePermission reports false, and
                // nothing in this listener retries the share afterwards.
                if (!fragment.ensureStoragePermission()) return
                if (fragment.activity != null) {
                    // getOrNull yields null when the pager index is past the end of
                    // messageContents; the when below turns that into a null URL, so nothing is
                    // shared.
                    val item = fragment.messageContents.getOrNull(fragment.binding!!.imagesViewPager.currentItem)
                    val url = when (item) {
                        is ChatMessageContent -> item.imageMeta?.url
                        is PhotoItem -> item.imageMeta?.url
                        else -> null
                    }
                    var uri: Uri? = null
                    val activity: Context? = fragment.activity
                    // Both a context and a URL are needed; if either is missing, uri stays null
                    // and no chooser opens.
                    if (activity != null && url != null) {
                        // Makes sure the shared pictures folder exists before the image is exported
                        val picturesDir = activity.getExternalFilesDirs(Environment.DIRECTORY_PICTURES).getOrNull(0)
                        if (picturesDir != null) {
                            File(picturesDir.absolutePath, "/Close Shared")
                                    .apply { mkdirs() }
                                    .absolutePath
                        } else {
                            // A missing external pictures dir is only logged; the URI is still
                            // requested on the next line.
                            LogForCrashlyticsException("getInternalPicturesDirPath not possible. No external files dir.", null)
                        }
                        uri = q1_2.e(activity, url, null)
                    }
                    // Written even when null, so a failed lookup clears any URI left by an earlier
                    // share.
                    fragment.tempImageUri = uri
                    if (uri != null) {
                        // The chooser is started for a result with request code 1, so the
                        // fragment's result handling sees the share's return under that code.
                        Intent(Intent.ACTION_SEND).apply {
                            type = "image/jpeg"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            // Lets the receiving app read the content URI carried in EXTRA_STREAM.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }.let { fragment.startActivityForResult(Intent.createChooser(it, "Share Image"), 1) }
                    }
                }
            }
            2 -> {
                if (!fragment.ensureStoragePermission()) return
                // Same URL lookup as the share branch; an out-of-range pager index or an item of
                // another type gives null and ends the tap at the check below.
                imageMeta = fragment.messageContents.getOrNull(fragment.binding!!.imagesViewPager.currentItem)?.run {
                    when {
                        this is ChatMessageContent -> this.imageMeta?.url
                        this is PhotoItem -> this.imageMeta?.url
                        else -> null
                    }
                }
                val context = fragment.getContext()
                if (imageMeta == null || context == null) return
                // The button and label switch to the saved state only on a non-null result; a null
                // result leaves them unchanged.
                q1_2.d(context, imageMeta)?.also {
                    fragment.binding!!.saveButton.setImageResource(R.drawable.close_icon_downloaded)
                    fragment.binding!!.saveText.setText(R.string.saved)
                }
            }
            else -> {
                if (!fragment.ensureStoragePermission()) return
                imageMeta = fragment.messageContents.getOrNull(fragment.binding!!.imagesViewPager.currentItem)?.run {
                    when {
                        this is ChatMessageContent -> this.imageMeta?.url
                        this is PhotoItem -> this.imageMeta?.url
                        else -> null
                    }
                }
                val context = fragment.getContext()
                if (imageMeta == null || context == null) return
                q1_2.d(context, imageMeta)?.also {
                    fragment.binding!!.saveButton.setImageResource(R.drawable.close_icon_downloaded)
                    fragment.binding!!.saveText.setText(R.string.saved)
                }
            }
        }
    }
}
