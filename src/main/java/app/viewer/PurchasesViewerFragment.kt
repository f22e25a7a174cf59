/*
 * Shows the purchased items of one message in a ViewPager with a paging selector and a close
 * button, backed by PurchasesViewModel. onViewCreated copies the message uuid and chat id from the
 * arguments into the model, reads the start position, and wires the pager and two LiveData
 * observers. It then feeds ticketsLiveData from the message's proof and artwork items and
 * viewItemsLiveData from the user table. Callbacks still pending on the handler are dropped when
 * the view is destroyed.
 */
package app.viewer

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.chat.dao.UserLoader
import app.chat.ui.LiveDataObserver
import app.chat.ui.PageSelectedListener
import app.chat.ui.PurchasedItemAdapter
import app.chat.ui.PurchasesUpdateHandler
import app.chat.ui.PurchasesViewModel
import app.closefragment.BaseCloseFragment
import app.content.ContentType
import app.databinding.PurchasesViewerBinding
import app.handler.ClickHandler
import app.paging.PagingSelector
import app.purchase.PurchaseObserverAdapter
import app.purchase.PurchasedItemsMapper
import app.ui.FunctionObserverAdapter
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class PurchasesViewerFragment : BaseCloseFragment() {
    var viewModel : PurchasesViewModel? = null
    var binding : PurchasesViewerBinding? = null
    var purchaseItems : MutableList<app.chat.ui.PurchasedItemEntry> = ArrayList()
    var pagerAdapter : PurchasedItemAdapter? = null
    /**
     * Stays null when onViewCreated has no context or no activity.
     */
    var pagingSelector : PagingSelector? = null

    val pageChangeListener = PageSelectedListener(this, 1)

    /**
     * Handler() with no argument uses the looper of the thread that creates the fragment;
     * onDestroyView empties its queue.
     */
    val handler = Handler()

    var selectedPosition : Int? = null
    var startPosition : Int? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(
                R.layout.fragment_purchases_viewer,
                container,
                false)
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException rather than the missing-view message.
        val layout = view as ConstraintLayout

        // Each required child view must be present, otherwise the id of the first missing one is reported.
        var id = R.id.purchasesCloseButton
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, id)
        if (closeButton != null) {
            id = R.id.purchasesPagingSelectorContainer
            val pagingSelectorContainer = ViewBindings.findChildViewById<HorizontalScrollView>(view, id)
            if (pagingSelectorContainer != null) {
                id = R.id.purchasesViewPager
                val viewPager = ViewBindings.findChildViewById<ViewPager>(view, id)
                if (viewPager != null) {
                    this.binding = PurchasesViewerBinding(
                            layout,
                            closeButton,
                            pagingSelectorContainer,
                            viewPager,
                            18
                    )

                    return layout
                }
            }
        }

        // id names the first view not found. For example, it is R.id.purchasesViewPager when only
        // the close button and the selector container exist.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message, so nothing that was posted runs
        // after the binding is gone.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras).get(PurchasesViewModel::class.java).apply {
            // Written on every onViewCreated. When arguments exist without the key, getLong gives
            // 0 rather than null, and getInt below does the same for startPosition.
            uuid = arguments?.getString("ARGS_KEY_MESSAGE_UUID")
            chatId = arguments?.getLong("ARGS_KEY_CHAT_ID")
        }

        this.viewModel = viewModel

        startPosition = arguments?.getInt("ARGS_KEY_START_POSITION")

        this.context?.let { context ->
            this.activity?.let { activity ->
                this.pagingSelector = PagingSelector(activity, context)
            }
        }

        binding!!.let {
            it.viewPager.offscreenPageLimit = 2
        }

        this.context?.let {
            this.pagerAdapter = PurchasedItemAdapter(this, it)
            binding!!.let {
                it.viewPager.adapter = pagerAdapter
                // addOnPageChangeListener adds to the pager's listeners rather than replacing
                // them. Each view inflates a new pager, so one listener is attached per view.
                it.viewPager.addOnPageChangeListener(pageChangeListener)
            }
        }

        binding!!.closeButton.setOnClickListener(
                ClickHandler(18, this)
        )

        subscribeUi(viewModel)

        viewModel.ticketsLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        viewModel.viewItemsLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 1))

        // Runs only when a message uuid is given. The DAO's rows for that uuid pass through
        // PurchasedItemsMapper, limited to the proof and artwork content types, into a local
        // MediatorLiveData that then becomes a source of ticketsLiveData.
        this.viewModel?.let { model ->
            model.uuid?.let { uuid ->
                // Purchased proofs and artwork belonging to the message
                val useCase = model.getPurchasedItemUseCase
                val types = listOf(ContentType.PURCHASED_ITEM_PROOF, ContentType.PURCHASED_ITEM_ARTWORK)
                // As a MediatorLiveData, it observes its source only while it has an active
                // observer, which here is ticketsLiveData.
                val purchasedItems = MediatorLiveData<Any>()
                val source = useCase.purchasedItemService
                        .purchasedItemDao.findByMessageUuid(uuid)
                purchasedItems.addSource(
                        source,
                        PurchaseObserverAdapter(PurchasedItemsMapper(useCase, types, purchasedItems, 0), 0))

                model.ticketsLiveData.addSource(
                        purchasedItems,
                        FunctionObserverAdapter(PurchasesUpdateHandler(model, 0), 4))
            }
        }

        this.viewModel?.let { model ->
            val userDao = model.userService.userDao
            // Loads every user with no filter. false means the query is not wrapped in a
            // transaction, and it reruns whenever the user table is invalidated.
            val userQuery = RoomSQLiteQuery.acquire("SELECT * FROM user", 0)
            val users = userDao.db.invalidationTracker.createLiveData(
                    arrayOf("user"),
                    false,
                    UserLoader(userDao, userQuery, 1))

            // This source is not gated on uuid, so viewItemsLiveData receives users even when no
            // message is given.
            model.viewItemsLiveData.addSource(
                    users,
                    FunctionObserverAdapter(PurchasesUpdateHandler(model, 1), 4))
        }
    }
}
