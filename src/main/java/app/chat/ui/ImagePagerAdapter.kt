/*
 * Supplies one zoomable image page per chat item in list to a view pager. instantiateItem inflates
 * the page, binds its image view, loads the image through showImage and remembers the page in
 * viewCache by position, and destroyItem cancels the load and forgets the page.
 * notifyDataSetChanged reloads every cached page still within the list before notifying the pager.
 * showImage resolves the item's media file and type, picks a click listener and starts the load
 * with an ImageLoadCallback that shares the file reference.
 */
package app.chat.ui

import app.databinding.LoaderItemBinding
import factory.BasicImageViewFactory
import files.MediaFile
import app.viewer.ImageViewerFragment
import events.overview.OverviewClickListener as PositionClickListener
import app.types.MessageType
import model.ChatContent
import model.ChatMessageContent
import model.QueuedChatMessageContent
import pager.PageAdapter
import views.ViewLookup

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.piasy.biv.view.BigImageView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlin.jvm.internal.Ref

class ImagePagerAdapter(
    @JvmField val context: ImageViewerFragment?,
    @JvmField var list: ArrayList<ChatContent>,
    @JvmField val defaultReporter: Context?
) : PageAdapter() {
    /**
     * Maps a pager position to its live page; entries are added in instantiateItem and dropped in
     * destroyItem, so only pages the pager currently holds are present.
     */
    @JvmField
    val viewCache: HashMap<Int, View> = HashMap()

    override fun getCount(): Int {
        return this.list.size
    }

    /**
     * The pager's key object is the page layout itself, so identity decides the match; the cast
     * throws if any other object is passed.
     */
    override fun isViewFromObject(v: View, `object`: Any): Boolean {
        return v === (`object` as ConstraintLayout)
    }

    override fun instantiateItem(viewId: ViewGroup, resultCode: Int): Any {
        val view = LayoutInflater.from(defaultReporter).inflate(R.layout.item_image_viewer, viewId, false)
        val bigImageView = ViewLookup.findChildView(R.id.imageViewerBigImageView, view) as BigImageView?
        if (bigImageView == null) {
            val resourceName = view.resources.getResourceName(R.id.imageViewerBigImageView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        val binding = LoaderItemBinding(10, layout, bigImageView)
        bigImageView.setImageViewFactory(BasicImageViewFactory())
        // A position past the end of the list gets an empty page instead of an index error, but
        // that page is still cached and added.
        if (resultCode < this.list.size) {
            this.showImage(binding, resultCode)
        }
        this.viewCache[resultCode] = layout
        viewId.addView(layout)
        return layout
    }

    override fun destroyItem(parent: ViewGroup, resultCode: Int, `object`: Any) {
        val view = `object` as View
        val bigImageView = ViewLookup.findChildView(R.id.imageViewerBigImageView, view) as BigImageView?
        if (bigImageView == null) {
            val resourceName = view.resources.getResourceName(R.id.imageViewerBigImageView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        // Cancels any pending load before the page is removed from its parent and from the cache.
        bigImageView.cancel()
        parent.removeView(view)
        this.viewCache.remove(resultCode)
    }

    override fun notifyDataSetChanged() {
        // Visits positions 0 until list.size, so cached pages beyond a shrunken list are skipped
        // and keep their old image.
        this.list.forEachIndexed { i, _ ->
            val view = this.viewCache[i]
            if (view != null) {
                val bigImageView = ViewLookup.findChildView(R.id.imageViewerBigImageView, view) as BigImageView?
                if (bigImageView == null) {
                    val resourceName = view.resources.getResourceName(R.id.imageViewerBigImageView)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                this.showImage(LoaderItemBinding(10, view as ConstraintLayout, bigImageView), i)
            }
        }
        super.notifyDataSetChanged()
    }

    fun showImage(view: LoaderItemBinding, resultCode: Int) {
        val bigImageView = view.contentView as BigImageView
        val message = Ref.ObjectRef<File?>()
        // Sent messages use their own type and attachment, queued ones always count as images, and
        // any other item has no media and shows nothing.
        val isMessage = this.list[resultCode] is ChatMessageContent
        var time: Long? = null
        val attachment: MessageType?
        val media: MediaFile?
        if (isMessage) {
            val content = this.list[resultCode] as ChatMessageContent
            attachment = content.message.type()
            media = content.attachment
        } else if (this.list[resultCode] is QueuedChatMessageContent) {
            val content = this.list[resultCode] as QueuedChatMessageContent
            attachment = MessageType.IMAGE
            media = content.attachment
        } else {
            media = null
            attachment = null
        }
        // Video items get a click listener carrying their position, while every other page shares
        // ViewerClickListener(0).
        if (attachment != null && attachment == MessageType.VIDEO) {
            bigImageView.setOnClickListener(PositionClickListener(resultCode, 2, this))
        } else {
            bigImageView.setOnClickListener(ViewerClickListener(0))
        }
        if (media != null) {
            message.element = File(media.path)
        }
        val file = message.element
        // Loading starts only for an existing, readable file; otherwise the page gets no image and
        // no callback.
        if (file != null && file.exists() && file.canRead()) {
            bigImageView.setImageLoaderCallback(ImageLoadCallback(view, this, message))
            // The modification time is appended so a changed file is not served from the cache
            val builder = StringBuilder().append(Uri.fromFile(file).toString()).append('?')
            if (media != null) {
                val modified: Date? = media.modifiedAt
                if (modified != null) {
                    time = modified.time
                }
            }
            bigImageView.showImage(Uri.parse(builder.append(time).toString()))
        }
    }

    // The page click hook and the hosting viewer, as events/overview/OverviewClickListener
    // (kinds 1 and 2, this version's PositionClickListener) reads them
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * The non-null assertion throws if the adapter was created without a viewer fragment.
     */
    val fragment: ImageViewerFragment get() = context!!
}
