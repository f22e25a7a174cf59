package app.viewer

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.model.ImageType
import java.io.File

/** One page of the ticket viewer's pager: the ticket's artwork (or its proof) full screen. */
class TicketViewerImageFragment : Fragment() {

    /** The page's ticket, set by the pager's adapter when it makes the page. */
    var ticketImage: TicketImage? = null

    var imageView: TicketImageView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TicketImageView(inflater.context)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.ticketImage = ticketImage
        imageView = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageView = null
    }

    /** The page's image view; it keeps the ticket it shows. */
    class TicketImageView(context: Context) : ImageView(context) {
        var ticketImage: TicketImage? = null
            set(value) {
                field = value
                val images = value?.item?.images
                val path = (images?.get(ImageType.TICKET_ARTWORK) ?: images?.get(ImageType.PURCHASED_ITEM_PROOF)
                    ?: images?.get(ImageType.PURCHASED_ITEM_ARTWORK))?.mediaUrl
                if (path != null) setImageURI(Uri.fromFile(File(path))) else setImageDrawable(null)
            }
    }

    companion object {
        fun newInstance(ticketImage: TicketImage): TicketViewerImageFragment =
            TicketViewerImageFragment().also { it.ticketImage = ticketImage }
    }
}
