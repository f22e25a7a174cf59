/*
 * Shows a chat message's purchased-item images full screen in a swipeable pager, with an info
 * button and a close button. onCreateView inflates the layout and wraps the three required views
 * in a binding, and throws if any of them is missing. onViewCreated sets the pager margin and both
 * click handlers. onActivityCreated then loads the images through the view model and passes each
 * result to a fresh pager adapter. The binding is read with !! throughout, so these callbacks rely
 * on onCreateView having run first.
 */
package app.viewer

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.viewpager.widget.ViewPager
import app.chat.ui.FullscreenTicketAdapter
import app.chat.ui.TicketPickerViewModel
import app.closefragment.BaseCloseFragment
import app.databinding.MultiLayoutBinding
import app.livedata.combine
import app.model.ImageType
import app.ui.ViewLookup
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class PagerHolder : BaseCloseFragment() {

    /**
     * Scoped to this fragment by ViewModelProvider(this), so it survives configuration changes
     * together with its cached loadingState.
     */
    internal lateinit var viewModel: TicketPickerViewModel
    /**
     * Kept so the info button can find the fragment on the current page; it is replaced on every
     * image emission.
     */
    private var adapter: FullscreenTicketAdapter? = null
    var binding: MultiLayoutBinding? = null
    private val handler = Handler()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this)[TicketPickerViewModel::class.java]
        // Without arguments, subscribeUi is not called, nothing is loaded and the pager stays
        // empty.
        val args = arguments ?: return
        // Missing keys fall back to these defaults instead of failing.
        val chatMessageUuid = args.getString("ARGS_CHAT_MESSAGE_UUID", "")
        val chatId = args.getLong("ARGS_CHAT_ID", 0L)
        subscribeUi(viewModel)
        // Resolved once here, so every TicketImage built in the mapping lambda gets the same
        // localized label.
        val you = getString(R.string.you)
        with(viewModel) {
            // The combined images are built once and cached on the view model
            val images = loadingState ?: combine(
                getPurchasedItemsUseCase(
                    chatMessageUuid,
                    listOf(ImageType.TICKET_ARTWORK, ImageType.PURCHASED_ITEM_PROOF, ImageType.PURCHASED_ITEM_ARTWORK)
                ),
                getUsersInChatUseCase(chatId)
            ).map { (purchasedItems, users) ->
                val otherUser = users.firstOrNull()?.name
                // Each purchased item becomes one page. otherUser is the first chat member's name,
                // or null when the member list is empty.
                purchasedItems.map { item -> TicketImage(item, otherUser, you) }
            }.also { loadingState = it }
            // Observed with the view lifecycle, so updates stop when the view is destroyed even
            // though the cached LiveData lives on in the view model.
            images.observe(viewLifecycleOwner) { ticketImages ->
                val fullscreenTicketAdapter = FullscreenTicketAdapter(requireContext(), childFragmentManager)
                // A new adapter is created for each emission and replaces the pager's previous
                // one, rather than updating it in place.
                adapter = fullscreenTicketAdapter
                (binding!!.layoutView as ViewPager).adapter = fullscreenTicketAdapter
                fullscreenTicketAdapter.setImageItems(ticketImages)
                (binding!!.secondView as ImageButton).isVisible = ticketImages.isNotEmpty()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ticket_viewer, container, false)
        // Tracks the view looked up last, so a missing one can be reported by name
        var missingId = R.id.closeButton
        // Views are looked up in the order close, info, pager, and each success moves missingId to
        // the next one. For example, if the close button is found but the info button is absent,
        // the exception names infoButton.
        val closeButton = ViewLookup.findChildView(R.id.closeButton, view) as ImageButton?
        if (closeButton != null) {
            missingId = R.id.infoButton
            val infoButton = ViewLookup.findChildView(R.id.infoButton, view) as ImageButton?
            if (infoButton != null) {
                missingId = R.id.ticketViewerViewPager
                val pager = ViewLookup.findChildView(R.id.ticketViewerViewPager, view) as ViewPager?
                if (pager != null) {
                    // The root is cast to ConstraintLayout, so the inflated layout's root must be
                    // one.
                    val layout = view as ConstraintLayout
                    binding = MultiLayoutBinding(layout, infoButton, closeButton, pager, 19)
                    return layout
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops anything still queued on handler, so no callback runs after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutView = binding!!.layoutView as ViewPager
        // Gap in pixels shown between neighbouring pages while swiping.
        val margin = resources.getDimensionPixelOffset(R.dimen.fullscreen_ticket_pager_margin)
        layoutView.pageMargin = margin
        val secondView = binding!!.secondView as ImageButton
        val infoListener = View.OnClickListener {
            val pager = binding!!.layoutView as ViewPager
            // Asks the adapter for the fragment at the visible position. If there is no adapter
            // yet, or the page is another fragment type, the result is null and the click does
            // nothing.
            val fragment = adapter?.getFragment(pager.currentItem) as? TicketViewerImageFragment
            val ticketImage = fragment?.imageView?.ticketImage
            // The dialog is shown only for a ticket with a non-empty sender, under the tag
            // dialog_info in the child fragment manager.
            if (ticketImage != null && ticketImage.sender.isNotEmpty()) {
                InfoDialogFragment.newInstance(ticketImage).show(childFragmentManager, "dialog_info")
            }
        }
        secondView.setOnClickListener(infoListener)
        val thirdView = binding!!.thirdView as ImageButton
        // Closing finishes the whole hosting activity. If the fragment is detached, activity is
        // null and nothing happens.
        val closeListener = View.OnClickListener { activity?.finish() }
        thirdView.setOnClickListener(closeListener)
    }
}
