/*
 * Shows a chat's image and video messages, together with photo messages still waiting in the
 * upload queue, in a pager with a thumbnail selector and close, share and save actions.
 * onCreateView builds the view binding. onViewCreated copies the selection, chat id and sticky
 * flag from the arguments into ChatViewModel, wires the pager, buttons and observers, and adds two
 * Room-backed LiveData sources to the model's messageContents. The pager adapter and the selector
 * are built over this fragment's messageContents list. scrollToSelectedMessage moves to the entry
 * whose message uuid or queue item id the model marks as selected, and that choice is saved across
 * recreation as one of the two ids.
 */
package app.viewer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.material3.U_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBindings
import app.chat.dao.ChatMessageLoader
import app.chat.dao.QueueItemLoader
import app.chat.model.ChatItem
import app.chat.model.ChatMessageContent
import app.chat.model.PhotoItem
import app.chat.ui.ActionClickListener
import app.chat.ui.ChatUpdateHandler
import app.chat.ui.ChatViewModel
import app.chat.ui.ImagePagerAdapter
import app.chat.ui.ListUpdateHandler
import app.chat.ui.PageSelectedListener
import app.closefragment.BaseCloseFragment
import app.databinding.ImageViewerBinding
import app.holder.SingletonHolder
import app.paging.PagingSelector
import app.ui.FunctionObserverAdapter
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.library.CloseVerticalViewPager
import com.garnoro.close.utils.ImageSelectorScrollView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageViewerFragment : BaseCloseFragment() {
    var viewModel: ChatViewModel? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access in this class
     * holds only while the view exists.
     */
    var binding : ImageViewerBinding? = null
    var pagerAdapter : ImagePagerAdapter? = null
    /**
     * Assigned in onViewCreated only when both a context and an activity exist;
     * scrollToSelectedMessage reads it, so calling that before the assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagingSelector : PagingSelector
    /**
     * Index into messageContents of the page last selected by scrollToSelectedMessage; it stays
     * null until a match is found, and onSaveInstanceState writes nothing while it is null.
     */
    var selectedPosition : Int? = null

    /**
     * Content URI of a temporary image; onActivityResult deletes it for request code 1 and then
     * clears the field.
     */
    var tempImageUri : Uri? = null

    /**
     * Indices in this list are the pager positions; this class only handles ChatMessageContent and
     * PhotoItem entries.
     */
    val messageContents: ArrayList<ChatItem> = ArrayList()
    val pendingContents: ArrayList<Long> = ArrayList()

    val pageChangeListener = PageSelectedListener(this, 0)

    override fun onCreateView(
            inflater : LayoutInflater,
            container : ViewGroup?,
            savedInstanceState : Bundle?) : View? {

        // SingletonHolder.instance is replaced on every view creation, before the layout is
        // inflated.
        SingletonHolder.instance = SingletonHolder(14, X2.l_2(context))

        val view = inflater.inflate(
                R.layout.fragment_image_viewer,
                container,
                false)

        // Each required child view must be present, otherwise the id of the first missing one is reported.
        var id = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, id)
        if (closeButton != null) {
            // The root is cast only after the close button is found; a root that is not a
            // ConstraintLayout throws ClassCastException here rather than reaching the
            // missing-view message.
            val layout = view as ConstraintLayout
            id = R.id.guideline
            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = R.id.imagePagingSelectorContainer
                val selectorContainer = ViewBindings.findChildViewById<ImageSelectorScrollView>(view, id)
                if (selectorContainer != null) {
                    id = R.id.imagesViewPager
                    val viewPager = ViewBindings.findChildViewById<CloseVerticalViewPager>(view, id)
                    if (viewPager != null) {
                        id = R.id.saveButton
                        val saveButton = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (saveButton != null) {
                            id = R.id.saveText
                            val saveText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (saveText != null) {
                                id = R.id.shareButton
                                val shareButton = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (shareButton != null) {
                                    id = R.id.shareText
                                    val shareText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (shareText != null) {
                                        // Built only when all seven children were found, and the
                                        // root layout becomes the fragment's view.
                                        this.binding = ImageViewerBinding(
                                                layout,
                                                closeButton,
                                                selectorContainer,
                                                viewPager,
                                                saveButton,
                                                saveText,
                                                shareButton,
                                                shareText
                                        )

                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the id of the first lookup that returned null. For example, if every view
        // up to saveButton is found, the message names R.id.saveText.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding!! access after this and before the next onCreateView throws
        // NullPointerException.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The two keys are written as a pair. A ChatMessageContent gives its uuid with queue id
        // -1, and a PhotoItem gives a null uuid with its queue item id; the -1 tells
        // onViewStateRestored which case applies. Entries of any other type write neither key.
        selectedPosition?.let {
            when(val item = messageContents[it]) {
                is ChatMessageContent -> {
                    outState.putString("SelectedChatMessageContent", item.message.uuid)
                    outState.putLong("SelectedQueuedChatMessageContent", -1L)
                }

                is PhotoItem -> {
                    outState.putString("SelectedChatMessageContent", null)
                    outState.putLong("SelectedQueuedChatMessageContent", item.queueItem.id)
                }
            }
        }
    }
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // In the fragment lifecycle this runs after onViewCreated, so a saved selection overwrites
        // the one taken from the arguments there.
        if(savedInstanceState != null) {
            viewModel?.let {
                it.selectedChatMessageContentID = savedInstanceState.getString("SelectedChatMessageContent")
            }

            // getLong returns 0 when the key is absent, so a bundle without it takes this branch
            // and sets the queue id to 0; only -1 marks a message selection.
            if(savedInstanceState.getLong("SelectedQueuedChatMessageContent") != -1L) {
                viewModel?.let {
                    it.selectedQueuedChatMessageContentID = savedInstanceState.getLong("SelectedQueuedChatMessageContent", 0L)
                }
            } else {
                viewModel?.let {
                    it.selectedQueuedChatMessageContentID = null
                }
            }
        }
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        // The model is scoped to this fragment's viewModelStore, and the argument values below are
        // written into it on every onViewCreated.
        val viewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras).get(ChatViewModel::class.java).apply {
            selectedChatMessageContentID = arguments?.getString("ARGS_KEY_CHAT_MESSAGE_UUID")
            // When arguments exist but lack a key, getLong gives 0 and getBoolean gives false
            // rather than null. These fields are therefore null only when there are no arguments
            // at all.
            selectedQueuedChatMessageContentID = arguments?.getLong("ARGS_KEY_QUEUE_ITEM_ID")
            chatId = arguments?.getLong("ARGS_KEY_CHAT_ID")
            sticky = arguments?.getBoolean("ARGS_KEY_STICKY")
        }

        this.viewModel = viewModel

        // Needs both the activity and the context; if either is missing, pagingSelector stays
        // unassigned.
        this.context?.let { context ->
            this.activity?.let { activity ->
                this.pagingSelector = PagingSelector(activity, context)
            }
        }

        binding!!.let {
            it.imagesViewPager.offscreenPageLimit = 2
        }

        this.context?.let {
            // The adapter receives messageContents itself, the same list that
            // scrollToSelectedMessage indexes.
            pagerAdapter = ImagePagerAdapter(this, messageContents, it)
            binding!!.let {
                it.imagesViewPager.adapter = pagerAdapter
                it.imagesViewPager.setOnPageChangeListener(pageChangeListener)
            }
        }

        binding!!.closeButton.setOnClickListener(ActionClickListener(this, 0))
        binding!!.shareButton.setOnClickListener(ActionClickListener(this, 1))
        binding!!.saveButton.setOnClickListener(ActionClickListener(this, 2))
        binding!!.saveText.setOnClickListener(ActionClickListener(this, 3))

        subscribeUi(viewModel)

        // Both observers are bound to viewLifecycleOwner, so they stop with the view and not with
        // the fragment.
        viewModel.messageContents.observe(viewLifecycleOwner, FunctionObserverAdapter(ListUpdateHandler(this, 0), 2))
        viewModel.queuedMessageContents.observe(viewLifecycleOwner, FunctionObserverAdapter(ListUpdateHandler(this, 1), 2))

        this.viewModel?.let { model ->
            val chatId = model.chatId
            val sticky = model.sticky
            // Both queries need a chat id and a sticky flag. Without them no source is added here,
            // and messageContents gets nothing from this fragment.
            if (chatId != null && sticky != null) {
                // Stored image and video messages of the chat
                val chatMessageDao = model.chatMessageService.chatMessageDao
                // Rows are ordered by sortOrder, then messageTime, then uuid, so rows that tie on
                // the first two keys still come in a fixed order.
                val messageQuery = RoomSQLiteQuery.acquire(
                        "SELECT * FROM chat_message WHERE chatId = ? AND sticky =? AND (type = 'IMAGE' OR type = 'VIDEO') order by sortOrder asc, messageTime asc, uuid asc",
                        2)
                messageQuery.bindLong(1, chatId)
                // The boolean is bound as 1 for true and 0 for false.
                messageQuery.bindLong(2, if (sticky) 1L else 0L)
                // The LiveData reruns the query each time the chat_message table is invalidated,
                // and true asks Room to run it inside a transaction.
                val messages = chatMessageDao.db.invalidationTracker.createLiveData(
                        arrayOf("chat_message"),
                        true,
                        ChatMessageLoader(chatMessageDao, messageQuery, 1))
                // Both sources feed the same MediatorLiveData, each through a ChatUpdateHandler
                // with a different second argument, so stored and queued items reach the model
                // separately.
                model.messageContents.addSource(
                        messages,
                        FunctionObserverAdapter(ChatUpdateHandler(model, 2), 3))

                // Photo messages of the chat still waiting in the upload queue
                val queueItemDao = model.queueService.queueItemDao
                // Reads only photo-message queue items of this chat whose status is past
                // PREPARING, lowest id first.
                val queueQuery = RoomSQLiteQuery.acquire(
                        "SELECT * FROM queue_item WHERE type = 'ADD_CHAT_MESSAGE_WITH_PHOTO' AND chatId = ? AND status != 'PREPARING' order by id asc",
                        1)
                queueQuery.bindLong(1, chatId)
                val queueItems = queueItemDao.db.invalidationTracker.createLiveData(
                        arrayOf("queue_item"),
                        true,
                        QueueItemLoader(queueItemDao, queueQuery, 1))
                model.messageContents.addSource(
                        queueItems,
                        FunctionObserverAdapter(ChatUpdateHandler(model, 3), 3))
            }
        }
    }

    /**
     * Shows the four action views for a ChatMessageContent and hides them with GONE, taking no
     * space, for any other entry such as a PhotoItem. It then records events for the entry when
     * both a model and a tracker exist.
     */
    fun bindMessage(messageContent : ChatItem) {
        if(messageContent is ChatMessageContent) {
            // Clears state held on the message before the action buttons are shown.
            messageContent.message.clear()
        }
        // Save and share are shown for a chat message only.
        val actions = if (messageContent is ChatMessageContent) View.VISIBLE else View.GONE
        binding!!.saveButton.visibility = actions
        binding!!.saveText.visibility = actions
        binding!!.shareButton.visibility = actions
        binding!!.shareText.visibility = actions

        val viewModel = this.viewModel
        val tracker = getTracker()
        if (viewModel != null && tracker != null) {
            // saveEvents runs on Dispatchers.Default, off the main thread.
            GlobalScope.launch(Dispatchers.Default) {
                viewModel.saveEvents(messageContent, tracker)
            }
        }
    }

    /**
     * Walks messageContents in order and checks each entry. A ChatMessageContent matches when its
     * uuid equals selectedChatMessageContentID; a PhotoItem matches when its queue item id equals
     * selectedQueuedChatMessageContentID. The first match becomes the current page and the
     * selector's highlighted item. If nothing matches, the page and selectedPosition are left
     * unchanged.
     */
    fun scrollToSelectedMessage() {
        val pager = binding!!.imagesViewPager
        val selectorContainer = binding!!.imagePagingSelectorContainer

        if (messageContents.isNotEmpty()) {
            // The selector is rebuilt from the whole list before the search, so it is filled even
            // when no entry matches.
            pagingSelector.bindItems(selectorContainer, messageContents, U_2(3, pager), 1)

            val length = messageContents.size
            for(i in 0 until length) {
                if(viewModel?.selectedChatMessageContentID != null &&
                        messageContents[i] is ChatMessageContent) {
                    val messageContent = messageContents[i] as ChatMessageContent

                    if(messageContent.message.uuid == viewModel?.selectedChatMessageContentID) {

                        // bindMessage is called here directly only on the first selection and only
                        // for a match at index 0, for example selectedPosition null and i = 0. A
                        // PhotoItem match never calls it here.
                        if(selectedPosition == null &&
                                i == 0) {
                            bindMessage(messageContent)
                        }

                        // false moves to the page without a smooth scroll.
                        pager.setCurrentItem(i, false)
                        selectedPosition = i
                        pagingSelector.selectItem(i)
                        return
                    }
                } else if(viewModel?.selectedQueuedChatMessageContentID != null &&
                        messageContents[i] is PhotoItem) {
                    val photoItem = messageContents[i] as PhotoItem
                    viewModel?.let {
                        if(photoItem.queueItem.id == it.selectedQueuedChatMessageContentID) {
                            pager.setCurrentItem(i, false)
                            selectedPosition = i
                            pagingSelector.selectItem(i)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Only request code 1 is handled: the temporary image is deleted whatever the resultCode, and
     * the field is cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            1 -> {
                tempImageUri?.let {
                    context?.contentResolver?.delete(it, null, null)
                }

                tempImageUri = null
            }
        }
    }

    /**
     * Returns true at once if WRITE_EXTERNAL_STORAGE is granted. Otherwise it requests the
     * permission with code 99 and returns false, so the caller must try again after the permission
     * result. Without an activity it returns false and requests nothing.
     */
    fun ensureStoragePermission(): Boolean {
        activity?.let {
            val result =
                    ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if(result == PackageManager.PERMISSION_GRANTED) {
                return true
            } else {
                ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 99)
            }
        }
        return false
    }

    // The viewer's entries and its chat (show and chat, once loaded) under the names its
    // video pages' click listener (events/overview/OverviewClickListener kind 2) reads
    val items: ArrayList<ChatItem> get() = messageContents
    /**
     * null until the model holds both showInfo and chatInfo.
     */
    val channel: Pair<app.model.Show, app.model.Chat>?
        get() {
            val show = viewModel?.showInfo ?: return null
            val chat = viewModel?.chatInfo ?: return null
            return Pair(show, chat)
        }
}
