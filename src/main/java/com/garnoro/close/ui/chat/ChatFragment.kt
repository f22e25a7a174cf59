/*
 * Runs a two-page chat screen. Page 0 is an info space list and page 1 is the chat list. Each page
 * is a ChatMessageAdapter over a list that this fragment owns and edits in place. onViewCreated
 * reads the arguments, builds both adapters and subscribes to the ChatViewModel's live data. Each
 * observer merges what it receives into displayChatMessageList or displayInfoMessageList and sends
 * fine-grained adapter notifications. The internal survey, viewer and position methods are entry
 * points for code holding this fragment, which both adapters receive. A navigation path, taken
 * from the arguments or from an in-app link, can pick the tab, scroll to a ticket and open it.
 */
package com.garnoro.close.ui.chat

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import b0.LocationPermissionAction
import c5.KeyboardUtils
import Cb.Chat
import Cb.ChatMessage
import Cb.LocalChatState
import Cb.QueueItem
import Cb.Show
import Cb.SurveyAnswer
import Cb.SurveyQuestion
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity
import com.garnoro.close.ui.chat.viewer.TicketViewerActivity
import com.garnoro.close.ui.chat.viewer.VideoViewerActivity
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import d.NotificationSource
import app.chat2.ChatItemAnimator
import app.chat2.ChatMessageAdapter
import app.chat2.ChatTracker
import app.chat2.ChatViewModel
import app.chat2.MainPagerAdapter
import e.CallTrigger
import e.TrackingEvent
import Fb.CarouselItem
import Fb.ChatContent
import Fb.ChatItem
import Fb.ChatMessageItem
import Fb.GroupedChatMessageItem
import Fb.NavigationPath
import Fb.QueuedChatMessageItem
import Fb.ShowHeaderItem
import Fb.UserContent
import G4.SignatureKey
import gb.RemoteConfig
import k.ChatMessageType
import k.ChatPresenceState
import k.ChatTab
import app.types.MessageOrigin
import k.PermissionState
import k.PurchasedItemType
import k.SurveyQuestionType
import k.SurveyStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.holder.VisibilityAwareViewHolder
import Ni.PreferenceHelper
import app.closefragment.BaseCloseFragment
import r9.KeyboardVisibilityWatcher
import Ra.UpdateMode
import s.ChatListType
import t.ChatMessageDetailFragment
import U8.OpenChatRegistry
import colors.ShowColors
import Vj.AppUserService
import Vj.EncryptionService
import Vj.TemplateService
import app.analytics2.EventParamsBuilder
import app.analytics2.EventTracker
import app.analytics2.TrackingHelper
import Xc.SurveyFull
import Xj.ChatPollerThread
import yb.FragmentChatBinding
import Yj.RecyclerViewPositionTracker
import Za.InfoSpaceScrollListener
import Za.MainPagerOnPageChangeListener
import java.net.URLDecoder
import java.util.Date
import java.util.TreeSet
import javax.inject.Inject
import kotlin.math.roundToInt

internal open class ChatFragment : BaseCloseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Anything that runs outside that
     * window, such as a posted runnable or a thread callback, must not go through binding.
     */
    private var _binding: FragmentChatBinding? = null
    /**
     * Non-null view access. Reading it before onCreateView or after onDestroyView throws a
     * NullPointerException instead of returning null.
     */
    private val binding get() = _binding!!

    @Inject
    internal lateinit var appUserService: AppUserService
    /**
     * Replaced by updateChatContent whenever the content's chat differs from the current one. It
     * feeds every tracking event, and redirectDirectly compares link ids and hashes against it.
     */
    internal var chat: Chat? = null
    /**
     * Read from the arguments in onViewCreated and copied into the view model. A push redirect for
     * any other id is rejected, and the viewers receive this id as an extra.
     */
    internal var chatId: Long? = null
    /**
     * Makes the CHAT_START tracking and the initial tab choice in updateChatContent happen once
     * per view, on the first content that carries a chat.
     */
    private var chatIsLoadedAndStarted = false
    /**
     * Created in onViewCreated only when a context exists. onPause, onResume, applyShowColors and
     * the observers all assume it has been assigned.
     */
    private lateinit var chatMessageAdapter: ChatMessageAdapter
    /**
     * True only while updateChatMessages merges a batch. While it is set,
     * chatMessagePositionIsLoaded will not schedule older messages on top of that merge.
     */
    private var chatMessagesAreUpdated = false
    /**
     * Last seen height of chatLayout. onChatLayoutChanged scrolls to the bottom only when this
     * value actually changes, so repeated layout passes at the same height do nothing.
     */
    private var chatScrollHeight = 0
    lateinit var chatTracker: ChatTracker
    @Inject
    internal lateinit var encryptionService: EncryptionService
    /**
     * Cached result of the cover-image brightness scan in updateStatusBarAppearance. Null means
     * the scan has not run yet. After the first run it stays fixed, even if the cover changes.
     */
    private var eventSpaceShowHeaderIsDark: Boolean? = null
    /**
     * Makes followNavigationPath act once per path. It becomes true only after a ticket row was
     * found, and redirectDirectly resets it when a new path arrives.
     */
    private var hasFollowedNavigationPath = false
    private lateinit var infoMessageAdapter: ChatMessageAdapter
    private var isChatMessageTextTyped = false
    /**
     * Set once selectTab has actually moved the pager to a valid page.
     */
    private var isChatNavigationReadyToDisplay = false
    /**
     * Kept current by the KeyboardVisibilityWatcher attached at the end of onViewCreated.
     */
    var isKeyboardVisible = false
    /**
     * True when the chat list's bottom edge is more than scrollByUserThreshold pixels below the
     * viewport. Automatic scrolling to new messages is suppressed in that case.
     */
    var isScrolledByUser = false
    /**
     * True only while the scroll state is SCROLL_STATE_DRAGGING, so a finger on the list also
     * blocks automatic scrolling.
     */
    var isUserDragging = false
    var lastIsSocketConnectedState: Boolean? = null
    /**
     * Last LocalChatState from the content. updateChatContent compares against it before
     * overwriting, to detect a change and push the current page to the view model.
     */
    private var localChatState: LocalChatState? = null
    /**
     * Parsed deep-link path. The code only ever checks segment(2) for "chat", segment(3) for the
     * chat reference, segment(4) for "info" or "chat", segment(5) for "ticket" and segment(6) for
     * "open".
     */
    private var navigationPath: NavigationPath? = null
    /**
     * Size of the chat message window. updateChatMessages merges at most the last max(this, 50)
     * messages of each emission. addOlderMessages grows it by 20, inserts and placeholder
     * replacements raise it by one, and grouped removals lower it.
     */
    private var numberOfMessageDisplayed = 0
    /**
     * Guards against scheduling addOlderMessages twice. It is set when a load is posted and
     * cleared when that load finishes.
     */
    private var olderMessagesAreAdded = false
    /**
     * Started in onFragmentVisible. Interrupted in onFragmentHidden and when the presence state
     * reports that the user was removed from the chat.
     */
    private var pollerThread: Thread? = null
    lateinit var recyclerViewPositionTracker: RecyclerViewPositionTracker
    /**
     * One-shot source of a notification redirect. trackRedirectFromNotification reports it once,
     * then clears it together with its argument.
     */
    private var redirectFromNotificationSource: NotificationSource? = null
    @Inject
    internal lateinit var remoteConfig: RemoteConfig
    /**
     * Pixel distance, read from a dimension resource, beyond which the list counts as scrolled
     * away from the bottom by the user.
     */
    var scrollByUserThreshold = 0
    /**
     * Pixel distance, read from a dimension resource, within which scrollToBottom animates.
     * Farther away it jumps.
     */
    private var scrollSmoothThreshold = 0
    internal var show: Show? = null
    /**
     * Header and adapter background. It comes from the arguments first and is then recomputed from
     * the show when the chat changes. Null leaves the layout's own colors.
     */
    private var showBackgroundColor: Int? = null
    /**
     * Text and icon tint, white or black, chosen from the background's perceived brightness. Null
     * leaves the defaults in place.
     */
    private var showForegroundColor: Int? = null
    @Inject
    internal lateinit var templateService: TemplateService
    internal var userContentList: List<UserContent>? = null
    var viewModel: ChatViewModel? = null
    /**
     * The same list instance is handed to chatMessageAdapter. Every add, set or remove here must
     * be followed by the matching notify call on the main thread, or RecyclerView sees counts that
     * disagree with its adapter.
     */
    private val displayChatMessageList = ArrayList<ChatItem>()
    /**
     * Every ChatMessage received so far, ordered and de-duplicated by ChatMessage's own
     * comparison, since no comparator is given. removeItem trims carousel entries against this
     * set.
     */
    private val chatMessageSet = TreeSet<ChatMessage>()
    /**
     * Ids of queue items already appended to the chat list. A later emission of the same id only
     * updates its row, and an id whose row was replaced by the delivered message is never appended
     * again.
     */
    private val previouslyQueuedChatMessageList = ArrayList<Long>()
    /**
     * Shared with infoMessageAdapter in the same way as the chat list, so the same
     * notify-after-mutation rule holds.
     */
    private val displayInfoMessageList = ArrayList<ChatItem>()
    private val constraintWithPlusIcon = ConstraintSet()
    private val constraintWithoutPlusIcon = ConstraintSet()
    /**
     * Expects adapter positions of the info list, because trackVisibleItem indexes
     * infoMessageAdapter.items.
     */
    val onItemBecomeVisibleListener: (Int) -> Unit = { position -> trackVisibleItem(position) }
    /**
     * The status bar gets light icons over a dark cover only while this is true.
     */
    var eventSpaceShowHeaderIsVisible = true
    private var displayChatHeader = true
    var displayInfoSpaceBackButton = true
    /**
     * Survey edits set this to false, so that the next chat message update does not yank the list
     * to the bottom while the user is answering. scrollToBottomIfNotScrolledByUser sets it back to
     * true after every use.
     */
    private var shouldScrollOnNextContentUpdate = true
    private val mainPagerOnPageChangeListener = MainPagerOnPageChangeListener(this)

    /**
     * Opens the video viewer for the message. Only when a view model exists does it also set bit 0
     * of the message flags and save the message. A null message does nothing.
     */
    private fun autoPlayVideoForChatMessage(chatMessage: ChatMessage?) {
        if (chatMessage != null) {
            goToVideoViewer(chatMessage)
            val viewModel = viewModel
            if (viewModel != null) {
                chatMessage.flags = chatMessage.flags or 1
                viewModel.chatMessageService.updateChatMessage(chatMessage)
            }
        }
    }

    /**
     * Switches on the enum ordinal, so the mapping depends on ChatPresenceState's declaration
     * order. Ordinal 0 hides the removed banner and 1 shows it. Any other ordinal changes nothing
     * but still rebinds both lists.
     */
    private fun chatPresenceStateUpdated(state: ChatPresenceState) {
        when (state.ordinal) {
            0 -> {
                binding.removedFromChatMessage.visibility = View.GONE
                chatMessageAdapter.isUserRemovedFromChat = false
                infoMessageAdapter.isUserRemovedFromChat = false
            }
            1 -> {
                binding.removedFromChatMessage.visibility = View.VISIBLE
                chatMessageAdapter.isUserRemovedFromChat = true
                infoMessageAdapter.isUserRemovedFromChat = true
                // A removed user gets no more polling until onFragmentVisible starts a new thread.
                pollerThread?.interrupt()
            }
        }
        // Full rebinds are needed because the removed flag can change how every row is drawn.
        chatMessageAdapter.notifyDataSetChanged()
        infoMessageAdapter.notifyDataSetChanged()
    }

    /**
     * The info list is tried before the chat list. When the info row is removed or trimmed, the
     * chat list is skipped. When no info row matches, or removeItem reports no change, the chat
     * list is tried.
     */
    private fun processRemovedMessages(removedMessages: List<ChatMessage>) {
        for (removedMessage in removedMessages) {
            // This has to happen first: removeItem trims a carousel to the entries still in
            // chatMessageSet, so the message must already be gone from the set. Matching by uuid
            // also catches a different instance of the same message.
            chatMessageSet.removeAll { it.uuid == removedMessage.uuid }
            val infoIndex = displayInfoMessageList.indexOfFirst { isRemovedMessage(it, removedMessage) }
            if (infoIndex != -1 && removeAndNotify(displayInfoMessageList, infoIndex, infoMessageAdapter)) {
                continue
            }
            val chatIndex = displayChatMessageList.indexOfFirst { isRemovedMessage(it, removedMessage) }
            if (chatIndex != -1) removeAndNotify(displayChatMessageList, chatIndex, chatMessageAdapter)
        }
    }

    /** removeItem on [list], then [adapter] is told whether the row went or only changed (a trimmed carousel). */
    private fun removeAndNotify(list: MutableList<ChatItem>, index: Int, adapter: ChatMessageAdapter): Boolean {
        val size = list.size
        if (!removeItem(list, index)) return false
        // The size comparison tells the two outcomes apart. A carousel of three trimmed to two
        // keeps its row, so the size is unchanged and the row is rebound. A plain message row
        // shrinks the list and is reported as removed.
        if (list.size < size) adapter.notifyItemRemoved(index) else adapter.notifyItemChanged(index)
        return true
    }

    /**
     * Only paths whose first segment is "app" are considered. "/app/chat/current/info" splits into
     * "", "app", "chat", "current", "info" and passes. A URL that fails to parse, or has no path,
     * leaves navigationPath null and does nothing.
     */
    private fun redirectDirectly(url: String) {
        val navigationPath = try {
            val path = Uri.parse(url).path
            if (path != null) {
                val segments = path.split("/")
                if (segments.size > 1 && segments[1] == "app") NavigationPath(path) else null
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        if (navigationPath != null) {
            // Links whose path does not name a chat are ignored entirely.
            val chatSegment = if (navigationPath.segment(2) == "chat") navigationPath.segment(3) else null
            if (chatSegment != null) {
                // The link must refer to this chat in one of four ways: "current", the numeric
                // chat id, the plain chat hash, or an encrypted hash that decrypts to it. If
                // decryption returns null or another hash, the method returns without navigating.
                if (chatSegment != "current") {
                    // The digit check stops a non-numeric segment from being compared as an id.
                    // "123" matches only when chat.id is 123.
                    val isIdOfThisChat = Regex("\\d+").matches(chatSegment) && chatSegment == chat?.id.toString()
                    if (!isIdOfThisChat && chatSegment != chat?.hash) {
                        val decodedChatSegment = URLDecoder.decode(chatSegment, "UTF-8")
                        // the segment is URL-safe Base64, restore the standard alphabet before decrypting
                        val encryptedChatHash = decodedChatSegment.replace("-", "+").replace("_", "/")
                        val chatHash = encryptionService.decrypt(encryptedChatHash) ?: return
                        if (chatHash != chat?.hash) {
                            return
                        }
                    }
                }
                // The new path replaces any earlier one, and the followed flag is reset so that
                // followNavigationPath acts again.
                this.navigationPath = navigationPath
                hasFollowedNavigationPath = false
                // A detail dialog that is still open would cover the info list that the path
                // scrolls, so it is removed first.
                val detailFragment = parentFragmentManager.findFragmentByTag("ChatMessageDetailFragment")
                if (detailFragment != null) {
                    parentFragmentManager.beginTransaction().remove(detailFragment).commit()
                }
                followNavigationPath()
                return
            }
        }
    }

    /**
     * Example: an https link to a page opens in the app, while an https link ending in ".pdf", or
     * any non-http scheme, goes to an external app. The message's openUrlInApp flag must also be
     * set.
     */
    private fun shouldOpenUrlInApp(chatMessage: ChatMessage, url: String): Boolean =
        chatMessage.openUrlInApp && (url.startsWith("http://") || url.startsWith("https://")) && !url.endsWith(".pdf")

    /**
     * The tracked position is 1-based and the item count is the whole info list. Position 0 of 12
     * items is reported as position 1 of 12. Message type, origin and carousel name are added only
     * for message rows.
     */
    private fun trackVisibleItem(position: Int) {
        val item = infoMessageAdapter.items[position]
        val chatMessage = if (item is ChatMessageItem) item.chatMessage else null
        val itemPosition = position + 1
        val numberOfItems = infoMessageAdapter.items.size
        val (trackedShow, trackedChat) = chatTracker.showAndChatProvider()
        val appUser = chatTracker.appUser
        // Tracking needs show, chat and app user. The view holder is told it became visible
        // whether or not tracking happened.
        if (trackedShow != null && trackedChat != null && appUser != null) {
            val eventTracker = chatTracker.tracker
            val params = EventParamsBuilder().params
            TrackingHelper.addShow(params, trackedShow)
            TrackingHelper.addChat(params, trackedChat)
            if (chatMessage != null) {
                params.putString("type", "message_type", chatMessage.type.name)
                params.putString("origin", "message_origin", chatMessage.origin.toString())
                val carouselName = chatMessage.carouselName
                if (carouselName != null) {
                    params.putString("carouselName", "carousel_name", carouselName)
                }
            }
            params.putInt(itemPosition, "position", "position")
            params.putInt(numberOfItems, "numberOfItems", "number_of_items")
            eventTracker.track(TrackingEvent.INFO_ITEM_DISPLAYED, params)
        }
        // Returns null for a row that is not laid out yet. In that case no visibility callback is
        // made.
        val viewHolder = binding.infoRecyclerView.findViewHolderForAdapterPosition(position)
        if (viewHolder is VisibilityAwareViewHolder) {
            viewHolder.onBecameVisible()
        }
    }

    /**
     * Applies a content emission. It sets show and user content, the header name and the cover
     * image. When the chat changes, it recomputes colors and, on the first load, tracks the start
     * and picks the initial tab. Glide loads the cover only while a context exists.
     */
    private fun updateChatContent(content: ChatContent?) {
        val contentShow = content?.show
        show = contentShow
        userContentList = content?.userContentList
        val showName = contentShow?.name
        if (showName != null) {
            binding.chatHeaderShowName.text = showName
        }
        val context = context
        if (context != null) {
            val coverView = binding.chatHeaderCoverView
            val coverImage = content?.coverImage
            val priority = Priority.HIGH
            if (coverImage != null) {
                // The signature key makes Glide reload the cover when the image's signature
                // changes, even if the path is the same.
                Glide.with(context).load(coverImage.path)
                    .signature(SignatureKey(coverImage.signature)).priority(priority).into(coverView)
            }
        }
        // Compared before the assignment below, so the change check sees the previous state.
        val localChatStateIsUnchanged = localChatState == content?.chatWithState?.localChatState
        localChatState = content?.chatWithState?.localChatState
        // Colors, start tracking and tab choice only run when the chat object differs, so repeated
        // emissions of the same chat skip them.
        if (chat != content?.chatWithState?.chat) {
            chat = content?.chatWithState?.chat
            val currentShow = show
            if (currentShow != null) {
                val showContext = getContext()
                if (showContext != null) {
                    showBackgroundColor = ShowColors.backgroundColor(showContext, currentShow)
                    val backgroundColor = ShowColors.backgroundColor(showContext, currentShow)
                    // perceived brightness of the background decides between white and black text
                    val luminance = Color.red(backgroundColor) * 0.299 + Color.green(backgroundColor) * 0.587 +
                        Color.blue(backgroundColor) * 0.114
                    // Worked example: background 0x336699 gives 51×0.299 + 102×0.587 + 153×0.114 =
                    // 92.6. Divided by 255 that is 0.36, which is at most 0.5, so the text becomes
                    // white.
                    showForegroundColor = if (luminance / 255 <= 0.5) Color.WHITE else Color.BLACK
                }
            }
            applyShowColors()
            if (!chatIsLoadedAndStarted) {
                val startedShow = show
                val startedChat = chat
                if (startedShow != null && startedChat != null) {
                    val eventTracker = tracker
                    val params = EventParamsBuilder().params
                    TrackingHelper.addShow(params, startedShow)
                    TrackingHelper.addChat(params, startedChat)
                    eventTracker.track(TrackingEvent.CHAT_START, params)
                    tracker.trackScreen(startedShow, startedChat, "chat")
                }
                val arguments = arguments
                // containsKey separates "not given" from false, because getBoolean would otherwise
                // return false for a missing key.
                val shouldGoToInfoSpace = if (arguments != null && arguments.containsKey(ARGS_KEY_SHOULD_GO_TO_INFO_SPACE)) {
                    arguments.getBoolean(ARGS_KEY_SHOULD_GO_TO_INFO_SPACE)
                } else {
                    null
                }
                val currentLocalChatState = localChatState
                val currentNavigationPath = navigationPath
                // Priority order: a path naming the info or chat tab wins, then the argument, then
                // the saved selectedTab, then DEFAULT_TAB. A path whose segment(4) is "info" opens
                // the info tab even if the argument asks for chat.
                selectTab(
                    when {
                        currentNavigationPath != null && currentNavigationPath.segment(2) == "chat" &&
                            currentNavigationPath.segment(4) == "info" -> ChatTab.INFO_TAB
                        currentNavigationPath != null && currentNavigationPath.segment(2) == "chat" &&
                            currentNavigationPath.segment(4) == "chat" -> ChatTab.CHAT_TAB
                        shouldGoToInfoSpace == true -> ChatTab.INFO_TAB
                        shouldGoToInfoSpace == false -> ChatTab.CHAT_TAB
                        else -> currentLocalChatState?.selectedTab ?: DEFAULT_TAB
                    }
                )
                chatIsLoadedAndStarted = true
            }
        }
        // Pushes the pager's real page to the view model whenever the stored chat state changed.
        if (!localChatStateIsUnchanged) {
            viewModel?.setSelectedPage(binding.mainPager.currentItem)
        }
    }

    /**
     * Merges a chat message emission into the displayed list. Only the last
     * max(numberOfMessageDisplayed, 50) items are considered: with 200 messages and 30 displayed,
     * the last 50. Existing rows are updated, and new ones replace their queued placeholder or are
     * inserted by date.
     */
    private fun updateChatMessages(messages: List<ChatMessageItem>?) {
        if (!messages.isNullOrEmpty()) {
            chatMessagesAreUpdated = true
            chatMessageSet.addAll(messages.map { it.chatMessage })
            val lastShowMessage = chatMessageSet.lastOrNull { it.origin == MessageOrigin.SHOW }
            for (item in messages.takeLast(numberOfMessageDisplayed.coerceAtLeast(50))) {
                val chatMessage = item.chatMessage
                val uuid = chatMessage.uuid
                // A carousel is matched by its carousel name rather than a uuid, so one carousel
                // row keeps its place while its entries change.
                val oldIndex = if (item is CarouselItem) {
                    displayChatMessageList.indexOfFirst {
                        it is CarouselItem && it.chatMessage.carouselName == item.chatMessage.carouselName
                    }
                } else {
                    indexOfChatMessage(uuid)
                }
                if (oldIndex > -1) {
                    val oldItem = displayChatMessageList[oldIndex]
                    if (item != oldItem) {
                        // a survey that was already touched locally is not reset by a new remote version
                        val keepLocalSurvey = oldItem is ChatMessageItem && oldItem.survey?.survey != null &&
                            oldItem.survey?.survey?.status != SurveyStatus.NEW &&
                            item.survey?.survey?.status == SurveyStatus.NEW
                        if (!keepLocalSurvey) {
                            // Rows hold clones, so later changes to the view model's objects do
                            // not alter what is displayed without a notify.
                            displayChatMessageList[oldIndex] = item.cloneMessageItem()
                            chatMessageAdapter.notifyItemChanged(oldIndex)
                        }
                    }
                } else {
                    // A message sent by the app user may already be shown as a queued placeholder.
                    // That row is replaced in place instead of inserting a duplicate.
                    val queuedIndex = if (chatMessage.origin == MessageOrigin.APP_USER) {
                        displayChatMessageList.indexOfFirst {
                            it is QueuedChatMessageItem && it.queueItem.chatMessageUuid == chatMessage.uuid
                        }
                    } else {
                        -1
                    }
                    if (queuedIndex <= -1) {
                        // The new message goes before whichever comes first: a message with a
                        // later date, or a queued item created later. Given rows at times 10, 30
                        // and a queued item at 40, a message at 20 goes to index 1, one at 35 to
                        // index 2, and one at 50 is appended.
                        var insertIndex = displayChatMessageList.indexOfFirst {
                            it is ChatMessageItem && it.chatMessage.date.time > chatMessage.date.time
                        }
                        val queuedInsertIndex = displayChatMessageList.indexOfFirst {
                            // A queued item without a creation time counts as time 0, so it never
                            // triggers an insertion before itself.
                            it is QueuedChatMessageItem && (it.queueItem.createdAt?.time ?: 0L) > chatMessage.date.time
                        }
                        if (insertIndex <= -1 || queuedInsertIndex != -1 && insertIndex >= queuedInsertIndex) {
                            insertIndex = if (queuedInsertIndex > -1) queuedInsertIndex else -1
                        }
                        if (insertIndex > -1) {
                            displayChatMessageList.add(insertIndex, item.cloneMessageItem())
                        } else {
                            displayChatMessageList.add(item.cloneMessageItem())
                            insertIndex = displayChatMessageList.lastIndex
                        }
                        if (insertIndex > -1) {
                            chatMessageAdapter.notifyItemInserted(insertIndex)
                            // The row above the insertion point is rebound along with the new row.
                            if (insertIndex - 1 >= 0) {
                                chatMessageAdapter.notifyItemChanged(insertIndex - 1)
                            }
                        }
                        numberOfMessageDisplayed++
                    } else {
                        val queuedItem = displayChatMessageList[queuedIndex]
                        if (queuedItem is QueuedChatMessageItem) {
                            // The delivered message carries its placeholder along before the
                            // placeholder row is overwritten.
                            item.queuedItem = queuedItem
                        }
                        displayChatMessageList[queuedIndex] = item.cloneMessageItem()
                        numberOfMessageDisplayed++
                        chatMessageAdapter.notifyItemChanged(queuedIndex)
                        if (queuedIndex - 1 >= 0) {
                            chatMessageAdapter.notifyItemChanged(queuedIndex - 1)
                        }
                    }
                }
                // A grouped item absorbs the standalone rows of its other messages. Those rows are
                // removed one by one with individual notifications, and the window count shrinks
                // for each.
                if (item is GroupedChatMessageItem) {
                    val groupedUuids = item.messages.filter { it.chatMessage.uuid != uuid }.map { it.chatMessage.uuid }
                    val itemsToRemove = displayChatMessageList.filter {
                        it is ChatMessageItem && groupedUuids.contains(it.chatMessage.uuid)
                    }
                    for (itemToRemove in itemsToRemove) {
                        val index = displayChatMessageList.indexOf(itemToRemove)
                        displayChatMessageList.removeAt(index)
                        chatMessageAdapter.notifyItemRemoved(index)
                        numberOfMessageDisplayed--
                    }
                }
            }
            // The scroll is done once per batch, not per item. It respects both the user's scroll
            // position and the survey flag.
            scrollToBottomIfNotScrolledByUser()
            chatMessagesAreUpdated = false
        }
    }

    /**
     * Merges info space items. A carousel is matched by name, a message by uuid and the show
     * header by type; anything unmatched is inserted by sortKey. After the merge it refreshes the
     * status bar and retries a pending navigation path, since the target ticket may only now
     * exist.
     */
    private fun updateInfoItems(items: List<ChatItem>?) {
        if (!items.isNullOrEmpty()) {
            val previousSize = displayInfoMessageList.size
            for (item in items) {
                val oldIndex = when (item) {
                    is CarouselItem -> displayInfoMessageList.indexOfFirst {
                        it is CarouselItem && it.chatMessage.carouselName == item.chatMessage.carouselName
                    }
                    is ChatMessageItem -> indexOfInfoMessage(item.chatMessage.uuid)
                    is ShowHeaderItem -> displayInfoMessageList.indexOfFirst { it is ShowHeaderItem }
                    else -> 0
                }
                if (oldIndex > -1) {
                    if (item != displayInfoMessageList[oldIndex]) {
                        displayInfoMessageList[oldIndex] = item.cloneItem()
                        infoMessageAdapter.notifyItemChanged(oldIndex)
                    }
                    continue
                }
                // Inserted before the first row with a larger key, so equal keys keep arrival
                // order. Keys 1, 3, 5 with a new 3 put it at index 2. With no larger key it is
                // appended.
                val insertIndex = displayInfoMessageList.indexOfFirst { it.sortKey() > item.sortKey() }
                if (insertIndex >= 0) {
                    displayInfoMessageList.add(insertIndex, item.cloneItem())
                    infoMessageAdapter.notifyItemInserted(insertIndex)
                    continue
                }
                displayInfoMessageList.add(item.cloneItem())
                infoMessageAdapter.notifyItemInserted(displayInfoMessageList.lastIndex)
            }
            // The first fill of an empty list also forces a full refresh after the individual
            // inserts.
            if (previousSize == 0) {
                infoMessageAdapter.notifyDataSetChanged()
            }
            updateStatusBarAppearance()
            followNavigationPath()
        }
    }

    /**
     * Acts only on REQUEST. With ACCESS_FINE_LOCATION granted, it marks both location permissions
     * YES on the app user if they were not already. Otherwise it marks them NO, stores the ask
     * time, saves the user, and asks the system again, showing an explanation dialog first when
     * Android says a rationale is due.
     */
    private fun updateLocationPermissionState(action: LocationPermissionAction?, viewModel: ChatViewModel) {
        if (action == LocationPermissionAction.REQUEST) {
            val userService = viewModel.permissionService.appUserService
            val context = context ?: return
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                val appUser = userService.appUser
                if (appUser != null && (appUser.locationPermission != PermissionState.YES ||
                        appUser.preciseLocationPermission != PermissionState.YES)
                ) {
                    appUser.locationPermission = PermissionState.YES
                    appUser.preciseLocationPermission = PermissionState.YES
                    userService.updateLocationPermission(appUser, context)
                }
            } else {
                // Without an app user nothing is recorded and no permission prompt is shown.
                val appUser = userService.appUser ?: return
                if (appUser.locationPermission != PermissionState.NO ||
                    appUser.preciseLocationPermission != PermissionState.NO
                ) {
                    appUser.locationPermission = PermissionState.NO
                    appUser.preciseLocationPermission = PermissionState.NO
                    userService.updateLocationPermission(appUser, context)
                }
                appUser.locationPermissionAskedAt = Date()
                userService.saveAppUser(appUser, UpdateMode.DEFAULT)
                // True after an earlier denial without "don't ask again". The request then waits
                // for the dialog's continue button.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    val builder = AlertDialog.Builder(getContext())
                    builder.setMessage(R.string.location_allow_message)
                    builder.setPositiveButton(R.string.dialog_continue) { _, _ ->
                        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
                    }
                    builder.setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                    builder.create().show()
                    return
                }
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
            }
        }
    }

    /**
     * New queue items are appended at the end and always scroll to the bottom, regardless of the
     * user's position, since they come from the user's own sending. Known ids are updated in
     * place, and only if their row still exists.
     */
    private fun updateQueuedChatMessages(queuedItems: List<QueuedChatMessageItem>?) {
        if (!queuedItems.isNullOrEmpty()) {
            for (queuedItem in queuedItems) {
                val queueItemId = queuedItem.queueItem.id
                if (!previouslyQueuedChatMessageList.contains(queueItemId)) {
                    displayChatMessageList.add(queuedItem)
                    chatMessageAdapter.notifyItemInserted(displayChatMessageList.lastIndex)
                    previouslyQueuedChatMessageList.add(queueItemId)
                    scrollToBottom()
                    continue
                }
                // After the delivered message has replaced the placeholder, no queued row is
                // found. The emission is then ignored, which keeps the real message shown.
                val oldIndex = displayChatMessageList.indexOfFirst {
                    it is QueuedChatMessageItem && it.queueItem.id == queueItemId
                }
                if (oldIndex > -1 && queuedItem != displayChatMessageList[oldIndex]) {
                    displayChatMessageList[oldIndex] = queuedItem
                    chatMessageAdapter.notifyItemChanged(oldIndex)
                }
            }
        }
    }

    /**
     * Keeps the newest message visible when the chat layout changes height, for example when it is
     * resized. Calls at an unchanged height are ignored.
     */
    fun onChatLayoutChanged() {
        if (chatScrollHeight != binding.chatLayout.height) {
            chatScrollHeight = binding.chatLayout.height
            scrollToBottom()
        }
    }

    /**
     * Widens the window by 20 and prepends the messages in that wider tail that are older than the
     * first shown message. Example: 50 shown, first at time 1000, and 120 available. The last 70
     * are taken and those older than 1000 are inserted at index 0.
     */
    fun addOlderMessages() {
        numberOfMessageDisplayed += 20
        val firstMessageItem = displayChatMessageList.firstOrNull { it is ChatMessageItem } as ChatMessageItem?
        val firstMessageTime = firstMessageItem?.chatMessage?.date?.time ?: -1L
        val lastMessages = viewModel?.chatMessages?.value?.takeLast(numberOfMessageDisplayed)
        // When the list holds no message row, or the view model has no messages, nothing is added,
        // but the window still grows.
        if (firstMessageTime > -1L && lastMessages != null) {
            val olderMessages = lastMessages.filter { it.chatMessage.date.time < firstMessageTime }
            if (olderMessages.isNotEmpty()) {
                displayChatMessageList.addAll(0, olderMessages)
                chatMessageAdapter.notifyItemRangeInserted(0, olderMessages.size)
            }
        }
        olderMessagesAreAdded = false
    }

    /**
     * Joins every value given for the question with commas, using the int value when there is one.
     * Answers 3 and "a" for the same question give "3,a". A null answer list gives an empty
     * string, and a missing string value becomes the text null.
     */
    fun answersToString(answers: ArrayList<SurveyAnswer>?, questionId: Long): String {
        if (answers != null) {
            var result = ""
            for (answer in answers) {
                if (answer.questionId == questionId) {
                    val value = answer.intValue?.toString() ?: answer.stringValue
                    if (result != "") {
                        result = "$result,$value"
                        continue
                    }
                    result = value.toString()
                }
            }
            return result
        }
        return ""
    }

    /**
     * Returns the first answer for the question that has an int value. Text-only answers are
     * skipped.
     */
    fun findAnswerWithIntValue(answers: List<SurveyAnswer>?, question: SurveyQuestion): SurveyAnswer? {
        if (answers != null) {
            for (answer in answers) {
                if (answer.questionId == question.id && answer.intValue != null) {
                    return answer
                }
            }
        }
        return null
    }

    /**
     * A carousel counts as containing the removed message when any of its entries, checked
     * recursively, has the same uuid.
     */
    private fun isRemovedMessage(item: ChatItem, removedMessage: ChatMessage): Boolean {
        if (item is CarouselItem) {
            return item.messages.any { isRemovedMessage(it, removedMessage) }
        } else if (item is ChatMessageItem) {
            return item.chatMessage.uuid == removedMessage.uuid
        }
        return false
    }

    /**
     * Marks the survey CHANGED and saves it only when a view model exists. The row is refreshed
     * either way.
     */
    internal fun changeSurvey(surveyFull: SurveyFull, position: Int) {
        val viewModel = viewModel
        if (viewModel != null) {
            surveyFull.survey.status = SurveyStatus.CHANGED
            viewModel.surveyService.saveSurvey(surveyFull)
        }
        try {
            chatMessageAdapter.notifyItemChanged(position)
        } catch (e: IllegalStateException) {
            // the list can not be changed while it computes a layout
        }
    }

    /**
     * Loads older messages while rows near the top are bound. That means position under 10, at
     * least 50 rows, no load or merge in progress, more than 50 pixels of content below the
     * viewport, and fewer messages shown than the view model has. Example: range 5000, offset 200
     * and height 1000 leave 3800 below, so a load is scheduled.
     */
    internal fun chatMessagePositionIsLoaded(position: Int) {
        if (position < 10 && displayChatMessageList.size >= 50 && !olderMessagesAreAdded && !chatMessagesAreUpdated) {
            val recyclerView = binding.chatRecyclerView
            val visibleHeight = recyclerView.height - (recyclerView.paddingBottom + recyclerView.paddingTop)
            if (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset() - visibleHeight > 50) {
                val numberOfMessages = viewModel?.chatMessages?.value?.size
                if (numberOfMessages != null && numberOfMessageDisplayed < numberOfMessages) {
                    olderMessagesAreAdded = true
                    // Posted so that the list is not changed while RecyclerView is binding this
                    // row.
                    binding.chatRecyclerView.post { addOlderMessages() }
                }
            }
        }
    }

    /**
     * Answers held in memory by the view model, keyed by chat message uuid and then question id.
     * Null when none were entered for this message.
     */
    internal fun getAnswerList(question: SurveyQuestion, chatMessageUuid: String): List<SurveyAnswer>? {
        val viewModel = viewModel
        if (viewModel != null) {
            val questionId = question.id
            val answers = viewModel.surveyAnswers[chatMessageUuid]?.get(questionId)
            if (answers != null) {
                return answers
            }
        }
        return null
    }

    /**
     * An answer entered in this session takes precedence over the answers passed in. The int value
     * of the first matching passed answer is the fallback.
     */
    internal fun getValueIntFromAnswers(
        surveyAnswers: List<SurveyAnswer>?,
        question: SurveyQuestion,
        chatMessageUuid: String
    ): Int? {
        val value = viewModel?.getSurveyAnswer(chatMessageUuid, question.id, chatId)?.intValue
        if (value != null) {
            return value
        }
        return findAnswerWithIntValue(surveyAnswers, question)?.intValue
    }

    /**
     * Same precedence as the int version. The fallback is the first passed answer for the question
     * that has text.
     */
    internal fun getValueStringFromAnswers(
        surveyAnswers: List<SurveyAnswer>?,
        question: SurveyQuestion,
        chatMessageUuid: String
    ): String? {
        val value = viewModel?.getSurveyAnswer(chatMessageUuid, question.id, chatId)?.stringValue
        if (value != null) {
            return value
        }
        return surveyAnswers?.firstOrNull { it.questionId == question.id && it.stringValue != null }?.stringValue
    }

    /**
     * Starts the image viewer for a delivered message and tracks the fullscreen open. Elapsed
     * seconds use integer division, so a message 90.5 seconds old reports 90.
     */
    internal fun goToImageViewer(chatMessage: ChatMessage) {
        val messageDate = chatMessage.date
        val intent = Intent(context, ImageViewerActivity::class.java)
        intent.putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", chatMessage.uuid)
        intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
        intent.putExtra("com.garnoro.close.CHAT_MESSAGE_STICKY", chatMessage.sticky)
        startActivity(intent)
        val eventTracker: EventTracker? = tracker
        val show = show
        val chat = chat
        if (eventTracker != null && show != null && chat != null) {
            val params = EventParamsBuilder().params
            TrackingHelper.addShow(params, show)
            TrackingHelper.addChat(params, chat)
            params.putString("type", "message_type", chatMessage.type.toString())
            params.putString("origin", "message_origin", chatMessage.origin.toString())
            TrackingHelper.addDateProperties(params, "message", messageDate, show.timeZone)
            params.putLong((Date().time - messageDate.time) / 1000, "secondsElapsed", "seconds_elapsed")
            eventTracker.track(TrackingEvent.IMAGE_FULLSCREEN_OPEN, params)
        }
    }

    /**
     * The ticket position in the extras tells the purchases viewer which item to open first.
     */
    internal fun goToPurchasesViewer(chatMessage: ChatMessage, position: Int) {
        val intent = Intent(context, PurchasesViewerActivity::class.java)
        intent.putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", chatMessage.uuid)
        intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
        intent.putExtra("com.garnoro.close.PURCHASED_ITEM_TICKET_POSITION", position)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.close_slide_up, R.anim.close_no_change)
        val eventTracker: EventTracker? = tracker
        val show = show
        val chat = chat
        if (eventTracker != null && show != null && chat != null) {
            eventTracker.trackPurchasedItemOpen(show, chat, chatMessage)
        }
    }

    /**
     * Unlike the other viewers this one uses the ARGS_ extra keys, sends chat id 0 when none is
     * set, and does nothing without a context.
     */
    internal fun goToTicketViewer(chatMessage: ChatMessage, position: Int = 0) {
        val context = context
        if (context != null) {
            val chatMessageUuid = chatMessage.uuid
            val ticketChatId = chatId ?: 0L
            val intent = Intent(context, TicketViewerActivity::class.java)
            intent.putExtra("ARGS_CHAT_MESSAGE_UUID", chatMessageUuid)
            intent.putExtra("ARGS_CHAT_ID", ticketChatId)
            intent.putExtra("ARGS_SELECTED_ITEM", position)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.close_slide_up, R.anim.close_no_change)
            val eventTracker: EventTracker? = tracker
            val show = show
            val chat = chat
            if (eventTracker != null && show != null && chat != null) {
                eventTracker.trackPurchasedItemOpen(show, chat, chatMessage)
            }
        }
    }

    internal fun goToVideoViewer(chatMessage: ChatMessage) {
        val intent = Intent(context, VideoViewerActivity::class.java)
        intent.putExtra("com.garnoro.close.VIDEO_URL", chatMessage.url)
        intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
        startActivity(intent)
        val eventTracker: EventTracker? = tracker
        val show = show
        val chat = chat
        if (eventTracker != null && show != null && chat != null) {
            eventTracker.trackVideoOpen(show, chat, chatMessage)
        }
    }

    /**
     * A redirect for a different or missing chat is logged and ignored. A requested tab is
     * switched only when it differs from the current one. The source is then tracked once.
     */
    internal fun handlePushNotificationRedirect(
        notificationChatId: Long,
        notificationSource: NotificationSource,
        shouldGoToInfoSpace: Boolean?
    ) {
        val chatId = chatId
        if (chatId == null || chatId != notificationChatId) {
            LogForCrashlyticsException("Redirect form push notification with incorrect chatId", null)
            return
        }
        if (shouldGoToInfoSpace != null && shouldGoToInfoSpace != isInfoSpaceSelected()) {
            if (shouldGoToInfoSpace) {
                selectTab(ChatTab.INFO_TAB)
            } else {
                selectTab(ChatTab.CHAT_TAB)
            }
        }
        redirectFromNotificationSource = notificationSource
        trackRedirectFromNotification()
    }

    /**
     * Follows a path whose segments say chat, info and ticket. It scrolls the info list to the
     * first purchased item collection containing a ticket. A further "open" segment also launches
     * the ticket viewer. If no such row exists yet, the flag stays false and the next
     * updateInfoItems tries again.
     */
    fun followNavigationPath() {
        val navigationPath = navigationPath
        if (navigationPath != null && !hasFollowedNavigationPath && navigationPath.segment(2) == "chat" &&
            navigationPath.segment(4) == "info" && navigationPath.segment(5) == "ticket"
        ) {
            val ticketIndex = displayInfoMessageList.indexOfFirst { item ->
                if (item is ChatMessageItem && item.chatMessage.messageType == ChatMessageType.PURCHASED_ITEM_COLLECTION) {
                    val purchasedItems = item.purchasedItemCollection?.items
                    purchasedItems != null && purchasedItems.any { purchasedItemFull ->
                        val purchasedItem = purchasedItemFull.purchasedItem
                        // Item type values with no matching enum entry are treated as UNSUPPORTED
                        // and never count as tickets.
                        val type = PurchasedItemType.values().firstOrNull { it.value == purchasedItem.type }
                            ?: PurchasedItemType.UNSUPPORTED
                        type == PurchasedItemType.TICKET
                    }
                } else {
                    false
                }
            }
            if (ticketIndex > -1) {
                val layoutManager = binding.infoRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Offset 0 puts the ticket row's top at the top of the list, rather than
                    // merely somewhere on screen.
                    layoutManager.scrollToPositionWithOffset(ticketIndex, 0)
                } else {
                    binding.infoRecyclerView.scrollToPosition(ticketIndex)
                    LogForCrashlyticsException("Can not scroll correctly to item, incorrect layout manager", null)
                }
                if (navigationPath.segment(2) == "chat" && navigationPath.segment(4) == "info" &&
                    navigationPath.segment(5) == "ticket" && navigationPath.segment(6) == "open"
                ) {
                    val ticketItem = displayInfoMessageList[ticketIndex]
                    val chatMessage = if (ticketItem is ChatMessageItem) ticketItem.chatMessage else null
                    if (chatMessage != null) {
                        goToTicketViewer(chatMessage)
                    } else {
                        LogForCrashlyticsException("Can not open ticket. chat message can not be found", null)
                    }
                }
                hasFollowedNavigationPath = true
            }
        }
    }

    /**
     * Looks in the chat list first and stops there. A uuid that appears in both lists only
     * refreshes its chat row.
     */
    internal fun notifyMessageChangedIfPossible(chatMessageUuid: String) {
        val chatIndex = indexOfChatMessage(chatMessageUuid)
        if (chatIndex >= 0) {
            try {
                chatMessageAdapter.notifyItemChanged(chatIndex)
            } catch (e: IllegalStateException) {
                // the list can not be changed while it computes a layout
            }
            return
        }
        val infoIndex = indexOfInfoMessage(chatMessageUuid)
        if (infoIndex >= 0) {
            try {
                infoMessageAdapter.notifyItemChanged(infoIndex)
            } catch (e: IllegalStateException) {
                // the list can not be changed while it computes a layout
            }
        }
    }

    /**
     * Handles only the share-link result. A stored chooser selection means the share succeeded and
     * is tracked with the chosen app. No stored selection is tracked as a cancelled share. Both
     * events need an app user, show and chat.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SHARE_LINK) {
            val context = context ?: return
            val preferences = PreferenceHelper.getPreferences(context)
            val selectedApp = preferences.getString("com.garnoro.close.LAST_CHOOSER_SELECTED_APP", null)
            if (selectedApp != null) {
                val activity = activity
                val (trackedShow, trackedChat) = chatTracker.showAndChatProvider()
                val appUser = chatTracker.appUser
                if (appUser != null && trackedShow != null && trackedChat != null) {
                    val eventTracker = chatTracker.tracker
                    val screenName = if (activity != null) EventTracker.getScreenName(activity) else null
                    val builder = EventParamsBuilder()
                    builder.addAppUser(appUser)
                    val params = builder.params
                    TrackingHelper.addShow(params, trackedShow)
                    TrackingHelper.addChat(params, trackedChat)
                    if (screenName != null) {
                        params.putString("screenName", "screen_name", screenName)
                    }
                    // Keeps the text after the first slash, drops closing braces and caps it at
                    // the last 99 characters. "a/b.Share}" becomes "b.Share".
                    val shareApp = selectedApp.substringAfter("/").replace("}", "").takeLast(99)
                    params.putString("shareApp", "share_app", shareApp)
                    eventTracker.track(TrackingEvent.CHAT_SHARE_LINK_SUCC, params)
                }
            } else {
                val activity = activity
                val (trackedShow, trackedChat) = chatTracker.showAndChatProvider()
                val appUser = chatTracker.appUser
                if (appUser != null && trackedShow != null && trackedChat != null) {
                    val eventTracker = chatTracker.tracker
                    val screenName = if (activity != null) EventTracker.getScreenName(activity) else null
                    val builder = EventParamsBuilder()
                    builder.addAppUser(appUser)
                    val params = builder.params
                    TrackingHelper.addShow(params, trackedShow)
                    TrackingHelper.addChat(params, trackedChat)
                    if (screenName != null) {
                        params.putString("screenName", "screen_name", screenName)
                    }
                    eventTracker.track(TrackingEvent.CHAT_SHARE_LINK_CANC, params)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that nothing holds the destroyed views. Any later access through
        // binding throws.
        _binding = null
    }

    /**
     * Records the visible tab when it differs from the stored one. Page 1 is the chat tab and
     * anything else the info tab. Then it unregisters the open chat and stops polling.
     */
    override fun onFragmentHidden() {
        super.onFragmentHidden()
        val currentItem = binding.mainPager.currentItem
        val viewModel = viewModel
        if (viewModel != null) {
            val localChatState = viewModel.chatWithState?.localChatState
            if (localChatState != null) {
                val selectedTab = if (currentItem == 1) ChatTab.CHAT_TAB else ChatTab.INFO_TAB
                if (localChatState.selectedTab != selectedTab) {
                    viewModel.chatService.updateLocalChatState(localChatState.copy(lastOpenedTab = selectedTab))
                }
            }
        }
        OpenChatRegistry.clear(context)
        pollerThread?.interrupt()
    }

    /**
     * Registers the open chat with its visible space, refreshes messages and starts a fresh
     * poller. Each call creates a new thread, so it relies on onFragmentHidden having stopped the
     * previous one.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        OpenChatRegistry.register(context, chatId, isInfoSpaceSelected())
        viewModel?.setChatVisible(true)
        viewModel?.refreshChatMessages(CallTrigger.OPEN_CHAT)
        pollerThread = ChatPollerThread(1, this).also { it.start() }
    }

    override fun onPause() {
        super.onPause()
        // Media playback in both lists stops with the fragment and resumes in onResume.
        chatMessageAdapter.playbackController.pause()
        infoMessageAdapter.playbackController.pause()
    }

    override fun onResume() {
        super.onResume()
        chatMessageAdapter.playbackController.resume()
        infoMessageAdapter.playbackController.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller instance must exist before its graph injects the fields that the rest of
        // this method uses.
        CloseChannelController.getInstance(requireActivity().application)
        CloseChannelController.graph.inject(this)
        val viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        this.viewModel = viewModel
        redirectFromNotificationSource =
            arguments?.getSerializable(ARGS_KEY_REDIRECT_FROM_NOTIFICATION_SOURCE) as? NotificationSource
        val backgroundArguments = arguments
        // The colors passed in are applied straight away by applyShowColors below, before any
        // content arrives. updateChatContent later replaces them with the show's own colors.
        showBackgroundColor = if (backgroundArguments != null && backgroundArguments.containsKey(ARGS_SHOW_BACKGROUND_COLOR)) {
            backgroundArguments.getInt(ARGS_SHOW_BACKGROUND_COLOR)
        } else {
            null
        }
        val foregroundArguments = arguments
        showForegroundColor = if (foregroundArguments != null && foregroundArguments.containsKey(ARGS_SHOW_TEXT_COLOR)) {
            foregroundArguments.getInt(ARGS_SHOW_TEXT_COLOR)
        } else {
            null
        }
        displayChatHeader = arguments?.getBoolean(ARGS_DISPLAY_CHAT_HEADER, true) ?: true
        displayInfoSpaceBackButton = arguments?.getBoolean(ARGS_DISPLAY_INFO_SPACE_BACK_BUTTON, true) ?: true
        // Bundle.getLong returns 0 for a missing key, so chatId is null only when there are no
        // arguments at all.
        val argumentChatId = arguments?.getLong(ARGS_KEY_CHAT_ID)
        chatId = argumentChatId
        viewModel.chatId = argumentChatId
        arguments?.getBoolean(ARGS_KEY_IS_NEW_CHAT, false)
        viewModel.shouldSendStorageValues = arguments?.getBoolean(ARGS_KEY_SHOULD_SEND_STORAGE_VALUES, false) ?: false
        val navigationPathString = arguments?.getString(ARGS_KEY_NAVIGATION_PATH)
        if (navigationPathString != null && navigationPathString.isNotEmpty()) {
            navigationPath = NavigationPath(navigationPathString)
        }
        if (chatId == null) {
            LogForCrashlyticsException("Can not start ChatFragment. Chat id = null))", null)
            activity?.finish()
        }
        chatTracker = ChatTracker(tracker, appUserService.appUser) { Pair(show, chat) }
        // Page 0 holds the info space and page 1 the chat. An offscreen limit of 2 keeps both
        // pages built while the other is shown.
        binding.mainPager.adapter = MainPagerAdapter()
        binding.mainPager.offscreenPageLimit = 2
        binding.mainPager.currentItem = 0
        binding.mainPager.addOnPageChangeListener(mainPagerOnPageChangeListener)
        val chatContext = context
        if (chatContext != null) {
            chatMessageAdapter = ChatMessageAdapter(
                this, chatContext, displayChatMessageList, ChatListType.CHAT, remoteConfig,
                parentFragmentManager, chatTracker, templateService
            )
            binding.chatRecyclerView.adapter = chatMessageAdapter
            val layoutManager = LinearLayoutManager(chatContext)
            // Short conversations sit at the bottom of the list, next to the input.
            layoutManager.stackFromEnd = true
            binding.chatRecyclerView.layoutManager = layoutManager
            binding.chatRecyclerView.itemAnimator = ChatItemAnimator()
            (binding.chatRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            scrollByUserThreshold =
                chatContext.resources.getDimension(R.dimen.chat_message_scroll_by_user_threshold).roundToInt()
            scrollSmoothThreshold =
                chatContext.resources.getDimension(R.dimen.chat_message_scroll_smooth_threshold).roundToInt()
            binding.chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    isUserDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                }

                // Distance from the bottom is range minus offset minus visible height. Range 3000,
                // offset 1800 and height 1000 leave 200 pixels below. That counts as scrolled by
                // the user only if it exceeds scrollByUserThreshold.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val visibleHeight = recyclerView.height - (recyclerView.paddingBottom + recyclerView.paddingTop)
                    isScrolledByUser = recyclerView.computeVerticalScrollRange() -
                        recyclerView.computeVerticalScrollOffset() - visibleHeight > scrollByUserThreshold
                }
            })
        }
        val infoContext = context
        if (infoContext != null) {
            infoMessageAdapter = ChatMessageAdapter(
                this, infoContext, displayInfoMessageList, ChatListType.INFO, remoteConfig,
                parentFragmentManager, chatTracker, templateService
            )
            binding.infoRecyclerView.adapter = infoMessageAdapter
            val layoutManager = LinearLayoutManager(infoContext)
            binding.infoRecyclerView.layoutManager = layoutManager
            // Safe here because info content changes never resize the RecyclerView itself, so
            // RecyclerView can skip relayout on adapter changes.
            binding.infoRecyclerView.setHasFixedSize(true)
            // Reports positions only while the info space is the selected page.
            recyclerViewPositionTracker = RecyclerViewPositionTracker(
                layoutManager, binding.infoRecyclerView, infoMessageAdapter, { isInfoSpaceSelected() }
            )
            binding.infoRecyclerView.addOnScrollListener(InfoSpaceScrollListener(this, infoContext))
        }
        if (displayChatHeader) {
            com.bumptech.glide.c_2.i(binding.chatHeader)
        } else {
            com.bumptech.glide.c_2.e(binding.chatHeader)
        }
        if (displayInfoSpaceBackButton) {
            com.bumptech.glide.c_2.i(binding.infoSpaceBackButton)
        } else {
            com.bumptech.glide.c_2.e(binding.infoSpaceBackButton)
        }
        // Must run after the adapters exist, because it reads and updates chatMessageAdapter.
        applyShowColors()
        binding.infoSpaceBackButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.chatHeaderCloseButton.setOnClickListener { activity?.finish() }
        binding.chatLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onChatLayoutChanged() }
        // Clears every notification the app has posted once the chat screen opens.
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancelAll()
        subscribeUi(viewModel)
        // Observers are bound to the view lifecycle, so they stop with onDestroyView and never
        // touch a cleared binding. Observation of the chat starts only after all of them are
        // registered.
        viewModel.chatContent.observe(viewLifecycleOwner) { content -> updateChatContent(content) }
        viewModel.chatMessages.observe(viewLifecycleOwner) { messages -> updateChatMessages(messages) }
        viewModel.queuedChatMessages.observe(viewLifecycleOwner) { queuedItems -> updateQueuedChatMessages(queuedItems) }
        viewModel.infoItems.observe(viewLifecycleOwner) { items -> updateInfoItems(items) }
        viewModel.locationPermissionAction.observe(viewLifecycleOwner) { action ->
            updateLocationPermissionState(action, viewModel)
        }
        viewModel.removedChatMessages.observe(viewLifecycleOwner) { removedMessages ->
            processRemovedMessages(removedMessages)
        }
        viewModel.chatPresenceState.observe(viewLifecycleOwner) { state -> chatPresenceStateUpdated(state) }
        viewModel.autoPlayVideoMessage.observe(viewLifecycleOwner) { chatMessage ->
            autoPlayVideoForChatMessage(chatMessage)
        }
        viewModel.startObservingChat()
        trackRedirectFromNotification()
        // A payment result reopens the detail dialog for the message of the last shop purchase.
        // The argument is removed so that a recreated view does not show it again.
        val paymentResultCode = arguments?.getString(ARGS_KEY_PAYMENT_RESULT_CODE)
        if (paymentResultCode != null) {
            val paymentContext = context
            if (paymentContext != null) {
                val chatMessageUuid = PreferenceHelper.getPreferences(paymentContext)
                    .getString("com.garnoro.close.SHOP_BUY_LAST_CHAT_MESSAGE_UUID", null)
                if (chatMessageUuid != null) {
                    val detailFragment = ChatMessageDetailFragment()
                    val bundle = Bundle()
                    bundle.putString("ARGS_CHAT_MESSAGE_UUID", chatMessageUuid)
                    bundle.putString("ARGS_PAYMENT_RESULT", paymentResultCode)
                    detailFragment.arguments = bundle
                    detailFragment.show(parentFragmentManager, "ChatMessageDetailFragment")
                }
                arguments?.remove(ARGS_KEY_PAYMENT_RESULT_CODE)
            } else {
                LogForCrashlyticsException("No context, so payment result code could not be handled", null)
            }
        }
        // Each keyboard change updates isKeyboardVisible.
        KeyboardVisibilityWatcher(view, this).onKeyboardVisibilityChanged = { isVisible ->
            isKeyboardVisible = isVisible
        }
    }

    /**
     * The coroutine immediately switches back to the main thread, so the decision and the activity
     * start both run there. A message without a URL is only logged.
     */
    internal fun openUrl(chatMessage: ChatMessage) {
        val url = chatMessage.url
        if (url != null) {
            val context = context
            if (context != null) {
                GlobalScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        if (shouldOpenUrlInApp(chatMessage, url)) {
                            redirectDirectly(url)
                        } else {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                }
            }
            return
        }
        LogForCrashlyticsException("open url will not work without url for chatMessage.uuid: " + chatMessage.uuid)
    }

    /**
     * Linear scan that only matches plain message rows. Carousel entries and queued placeholders
     * are never found, and a miss returns -1.
     */
    fun indexOfChatMessage(chatMessageUuid: String?): Int {
        var index = 0
        for (item in displayChatMessageList) {
            if (item is ChatMessageItem && item.chatMessage.uuid == chatMessageUuid) {
                return index
            }
            index++
        }
        return -1
    }

    fun indexOfInfoMessage(chatMessageUuid: String?): Int {
        var index = 0
        for (item in displayInfoMessageList) {
            if (item is ChatMessageItem && item.chatMessage.uuid == chatMessageUuid) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Restores the survey to SEND if it was sent before, or to SAVED otherwise. It saves the
     * survey and discards the answers entered in memory for its message.
     */
    internal fun recoverSurvey(surveyFull: SurveyFull) {
        val viewModel = viewModel
        if (viewModel != null) {
            if (surveyFull.survey.sentAt != null) {
                surveyFull.survey.status = SurveyStatus.SEND
            } else {
                surveyFull.survey.status = SurveyStatus.SAVED
            }
            viewModel.surveyService.saveSurvey(surveyFull)
            viewModel.surveyAnswers[surveyFull.survey.chatMessageUuid]?.clear()
        }
    }

    /**
     * Hides the keyboard, turns the in-memory answers into survey messages and queues them for
     * sending. It then tracks one value event per question and one submit event. With no in-memory
     * answers nothing is queued, and each question is tracked with an empty value.
     */
    internal fun saveAndSendSurveyAnswers(chatMessage: ChatMessage, surveyFull: SurveyFull) {
        val messageDate = chatMessage.date
        val activity = activity
        if (activity != null) {
            val currentFocus = activity.currentFocus
            if (currentFocus != null) {
                KeyboardUtils.hideKeyboard(activity, currentFocus)
            }
        }
        val viewModel = viewModel
        var answers: ArrayList<SurveyAnswer>? = null
        if (viewModel != null) {
            val surveyChatId = viewModel.chatId
            val answersByQuestion = viewModel.surveyAnswers[surveyFull.survey.chatMessageUuid]
            if (surveyChatId != null && answersByQuestion != null) {
                val surveyAnswers = ChatViewModel.createSurveyMessages(surveyFull, answersByQuestion, surveyChatId)
                answers = surveyAnswers
                viewModel.queueService.queueSurveyAnswers(surveyChatId, surveyFull, surveyAnswers)
            }
        }
        val eventTracker: EventTracker? = tracker
        val show = show
        val chat = chat
        if (eventTracker != null && show != null && chat != null) {
            for (questionFull in surveyFull.questions) {
                val question = questionFull.question
                val value = answersToString(answers, question.id)
                val params = TrackingHelper.messageParams(show, chat, chatMessage)
                params.putString("question", "question_name", question.name)
                params.putString("questionType", "question_type", question.rawType.toString())
                params.putString("value", "question_value", value)
                eventTracker.track(TrackingEvent.SURVEY_VALUE_SUBMIT, params)
            }
            val params = EventParamsBuilder().params
            TrackingHelper.addShow(params, show)
            TrackingHelper.addChat(params, chat)
            params.putString("type", "message_type", chatMessage.type.toString())
            params.putString("origin", "message_origin", chatMessage.origin.toString())
            TrackingHelper.addDateProperties(params, "message", messageDate, show.timeZone)
            params.putLong((Date().time - messageDate.time) / 1000, "secondsElapsed", "seconds_elapsed")
            eventTracker.track(TrackingEvent.SURVEY_SUBMIT, params)
        }
    }

    /**
     * Scrolls only when the user is neither dragging nor scrolled away and no survey edit asked to
     * skip. The skip request is consumed either way, so only one update is skipped.
     */
    fun scrollToBottomIfNotScrolledByUser() {
        if (!isUserDragging && !isScrolledByUser && shouldScrollOnNextContentUpdate) {
            scrollToBottom()
        }
        shouldScrollOnNextContentUpdate = true
    }

    /**
     * Stores the chosen option through the view model, rebinds the row and tracks the new joined
     * value. The following content update will not auto-scroll.
     */
    internal fun surveyButtonOptionChanged(
        chatMessage: ChatMessage,
        surveyFull: SurveyFull,
        question: SurveyQuestion,
        value: String,
        position: Int
    ) {
        val questionId = question.id
        val answers = viewModel?.updateSurveyAnswer(surveyFull, questionId, value)
        try {
            chatMessageAdapter.notifyItemChanged(position)
        } catch (e: IllegalStateException) {
            // the list can not be changed while it computes a layout
        }
        val eventTracker: EventTracker? = tracker
        val show = show
        val chat = chat
        if (eventTracker != null && show != null && chat != null) {
            eventTracker.trackSurveyValueChange(show, chat, chatMessage, question, answersToString(answers, questionId))
        }
        shouldScrollOnNextContentUpdate = false
    }

    /**
     * Keeps exactly one answer per slider question, at index 0. The survey becomes FILLED once the
     * number of answered questions reaches the number of slider questions. With 3 sliders, the
     * third answered slider completes it.
     */
    internal fun surveySliderChanged(
        chatMessage: ChatMessage,
        surveyFull: SurveyFull,
        question: SurveyQuestion,
        value: Int,
        position: Int
    ) {
        val viewModel = viewModel
        if (viewModel != null) {
            val surveyAnswers = viewModel.surveyAnswers
            val questionId = question.id
            val surveyChatId = viewModel.chatId
            if (surveyChatId != null) {
                // A survey without a message uuid ends the whole method here, so the row is not
                // rebound and nothing is tracked.
                val chatMessageUuid = surveyFull.survey.chatMessageUuid ?: return
                val answersByQuestion = surveyAnswers.getOrPut(chatMessageUuid) { HashMap() }
                val answers = answersByQuestion.getOrPut(questionId) { ArrayList() }
                if (answers.isEmpty()) {
                    answers.add(SurveyAnswer(questionId, surveyChatId))
                }
                answers[0].intValue = value
                val sliderCount = surveyFull.questions.filter { it.question.type == SurveyQuestionType.SLIDER }.size
                val allSlidersAnswered = answersByQuestion.size >= sliderCount
                if (surveyFull.survey.status == SurveyStatus.NEW && allSlidersAnswered) {
                    surveyFull.survey.status = SurveyStatus.FILLED
                }
            }
        }
        try {
            chatMessageAdapter.notifyItemChanged(position)
        } catch (e: IllegalStateException) {
            // the list can not be changed while it computes a layout
        }
        val eventTracker: EventTracker? = tracker
        val show = show
        val chat = chat
        if (eventTracker != null && show != null && chat != null) {
            eventTracker.trackSurveyValueChange(show, chat, chatMessage, question, value.toString())
        }
        shouldScrollOnNextContentUpdate = false
    }

    /**
     * Saves each keystroke without tracking it. Tracking happens when the field loses focus.
     */
    internal fun surveyTextChanged(surveyFull: SurveyFull, question: SurveyQuestion, value: String) {
        viewModel?.updateSurveyAnswer(surveyFull, question.id, value)
        shouldScrollOnNextContentUpdate = false
    }

    /**
     * An empty value is neither saved nor tracked when the field loses focus.
     */
    internal fun surveyTextUnfocusedTracker(
        chatMessage: ChatMessage,
        surveyFull: SurveyFull,
        question: SurveyQuestion,
        value: String
    ) {
        val questionId = question.id
        if (value.isNotEmpty()) {
            val answers = viewModel?.updateSurveyAnswer(surveyFull, questionId, value)
            val eventTracker: EventTracker? = tracker
            val show = show
            val chat = chat
            if (eventTracker != null && show != null && chat != null) {
                eventTracker.trackSurveyValueChange(show, chat, chatMessage, question, answersToString(answers, questionId))
            }
        }
    }

    /**
     * Page 0 is the info space, matching the mapping in selectTab.
     */
    fun isInfoSpaceSelected(): Boolean = binding.mainPager.currentItem == 0

    /**
     * The view model learns the page even when the pager cannot show it. onPageSelected is called
     * directly because setCurrentItem reports nothing to listeners when the page does not change,
     * which is always true for the first selection of page 0.
     */
    fun selectTab(tab: ChatTab) {
        val page = if (tab == ChatTab.INFO_TAB) 0 else 1
        viewModel?.setSelectedPage(page)
        val pageCount = binding.mainPager.adapter?.count ?: 0
        if (page >= 0 && page < pageCount) {
            binding.mainPager.setCurrentItem(page, false)
            com.bumptech.glide.c_2.i(binding.mainPager)
            isChatNavigationReadyToDisplay = true
            mainPagerOnPageChangeListener.onPageSelected(binding.mainPager.currentItem)
        }
    }

    /**
     * Returns whether anything changed, so the caller only notifies the adapter on a real change.
     * A carousel row stays in the list even when its entries are trimmed (the caller then notifies
     * a changed row). Any other item type is left untouched and reports false.
     */
    fun removeItem(list: MutableList<ChatItem>, index: Int): Boolean {
        val item = list[index]
        if (item is CarouselItem) {
            // Keeps only the entries whose message is still in chatMessageSet. A carousel of A, B
            // and C with B gone from the set becomes A and C and returns true.
            return item.messages.removeAll { !chatMessageSet.contains(it.chatMessage) }
        }
        if (item is ChatMessageItem) {
            return list.remove(item)
        }
        return false
    }

    /**
     * Needs at least two rows. It does nothing while a text field inside the list has focus, so
     * typing a survey answer is not interrupted. Within scrollSmoothThreshold of the bottom it
     * animates, and farther away it jumps straight to the last row.
     */
    fun scrollToBottom() {
        if (displayChatMessageList.lastIndex > 0) {
            if (binding.chatRecyclerView.findFocus() !is EditText) {
                val recyclerView = binding.chatRecyclerView
                val smoothThreshold = scrollSmoothThreshold
                val visibleHeight = recyclerView.height - (recyclerView.paddingBottom + recyclerView.paddingTop)
                if (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset() - visibleHeight <= smoothThreshold) {
                    binding.chatRecyclerView.smoothScrollToPosition(displayChatMessageList.lastIndex)
                    return
                }
                binding.chatRecyclerView.scrollToPosition(displayChatMessageList.lastIndex)
            }
        }
    }

    /**
     * Tracks a notification redirect once. The source and its argument are cleared even when
     * tracking could not happen, so a recreated view never reports it twice.
     */
    fun trackRedirectFromNotification() {
        if (redirectFromNotificationSource != null) {
            val viewModel = viewModel
            val eventTracker: EventTracker? = tracker
            val chatId = chatId
            val notificationSource = redirectFromNotificationSource
            if (viewModel != null && eventTracker != null && chatId != null && notificationSource != null) {
                viewModel.trackRedirectFromNotification(chatId, notificationSource, eventTracker)
            }
            redirectFromNotificationSource = null
            arguments?.remove(ARGS_KEY_REDIRECT_FROM_NOTIFICATION_SOURCE)
        }
    }

    /**
     * On the info page, a dark cover that is visible gets light status bar icons and anything else
     * dark ones. On the chat page the show background decides, by the same 0.5 brightness rule
     * used for the text color.
     */
    fun updateStatusBarAppearance() {
        val window = activity?.window ?: return
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        if (isInfoSpaceSelected()) {
            if (eventSpaceShowHeaderIsDark == null) {
                val headerItem = displayInfoMessageList.getOrNull(0) as? ShowHeaderItem
                val coverImage = headerItem?.coverImage
                if (coverImage != null) {
                    var isDark: Boolean? = null
                    val options = BitmapFactory.Options()
                    // A sample size of 4 decodes a quarter of the width and height, which is
                    // enough for a brightness estimate.
                    options.inSampleSize = 4
                    try {
                        val bitmap = BitmapFactory.decodeFile(coverImage.path, options)
                        // only the top of the cover lies behind the status bar
                        val cutHeight = (bitmap.height * 0.2f).roundToInt()
                        val headerBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, cutHeight)
                        val width = headerBitmap.width
                        val height = headerBitmap.height
                        val pixelCount = width * height
                        val pixels = IntArray(pixelCount)
                        headerBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                        // The header counts as dark when more than 45% of its pixels fall below
                        // luminance 150. A 100×20 strip has 2000 pixels and a limit of 900, so the
                        // scan stops at the 901st dark pixel.
                        val darkPixelLimit = (pixelCount * 0.45f).toInt()
                        var darkPixels = 0
                        var hasManyDarkPixels = false
                        for (pixel in pixels) {
                            val luminance = Color.red(pixel) * 0.299 + Color.green(pixel) * 0.587 + Color.blue(pixel) * 0.114
                            if (luminance < 150.0 && ++darkPixels > darkPixelLimit) {
                                hasManyDarkPixels = true
                                break
                            }
                        }
                        isDark = hasManyDarkPixels
                    } catch (e: RuntimeException) {
                        // an unreadable cover counts as a light header
                    }
                    eventSpaceShowHeaderIsDark = isDark ?: false
                }
            }
            val headerIsDark = eventSpaceShowHeaderIsDark
            insetsController.isAppearanceLightStatusBars =
                !(headerIsDark != null && eventSpaceShowHeaderIsVisible && headerIsDark)
            return
        }
        val backgroundColor = showBackgroundColor
        if (backgroundColor != null) {
            val luminance = Color.red(backgroundColor) * 0.299 + Color.green(backgroundColor) * 0.587 +
                Color.blue(backgroundColor) * 0.114
            insetsController.isAppearanceLightStatusBars = !(luminance / 255 <= 0.5)
        }
    }

    /**
     * Tints the header and pushes the colors to the chat adapter. The rebind of every chat row
     * happens only when the adapter's colors actually differ. A null color keeps the adapter's
     * current value.
     */
    fun applyShowColors() {
        val backgroundColor = showBackgroundColor
        if (backgroundColor != null || showForegroundColor != null) {
            if (backgroundColor != null) {
                binding.chatHeader.setBackgroundColor(backgroundColor)
            }
            val foregroundColor = showForegroundColor
            if (foregroundColor != null) {
                binding.chatHeaderCloseButton.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
                binding.chatHeaderShowName.setTextColor(foregroundColor)
            }
            if (chatMessageAdapter.backgroundColor == showBackgroundColor &&
                chatMessageAdapter.foregroundColor == showForegroundColor
            ) {
                return
            }
            chatMessageAdapter.backgroundColor = showBackgroundColor ?: chatMessageAdapter.backgroundColor
            chatMessageAdapter.foregroundColor = showForegroundColor ?: chatMessageAdapter.foregroundColor
            chatMessageAdapter.notifyItemRangeChanged(0, chatMessageAdapter.items.size)
        }
    }

    /**
     * Opens the image viewer for a message that is still queued, identified by its queue item id
     * rather than a message uuid.
     */
    internal fun goToImageViewer(queueItem: QueueItem) {
        val intent = Intent(context, ImageViewerActivity::class.java)
        intent.putExtra("com.garnoro.close.QUEUE_ITEM_ID", queueItem.id)
        intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
        intent.putExtra("com.garnoro.close.CHAT_MESSAGE_STICKY", false)
        startActivity(intent)
    }

    /**
     * Argument keys a caller puts in this fragment's bundle, read in onViewCreated and
     * updateChatContent.
     */
    companion object {
        const val ARGS_DISPLAY_CHAT_HEADER = "ARGS_DISPLAY_CHAT_HEADER"
        const val ARGS_DISPLAY_INFO_SPACE_BACK_BUTTON = "ARGS_DISPLAY_INFO_SPACE_BACK_BUTTON"
        const val ARGS_KEY_CHAT_ID = "ARGS_KEY_CHAT_ID"
        const val ARGS_KEY_IS_NEW_CHAT = "ARGS_KEY_IS_NEW_CHAT"
        const val ARGS_KEY_NAVIGATION_PATH = "ARGS_KEY_NAVIGATION_PATH"
        const val ARGS_KEY_PAYMENT_RESULT_CODE = "ARGS_KEY_PAYMENT_RESULT_CODE"
        const val ARGS_KEY_REDIRECT_FROM_NOTIFICATION_SOURCE = "ARGS_KEY_REDIRECT_FROM_NOTIFICATION_SOURCE"
        const val ARGS_KEY_SHOULD_GO_TO_INFO_SPACE = "ARGS_KEY_SHOULD_GO_TO_INFO_SPACE"
        const val ARGS_KEY_SHOULD_SEND_STORAGE_VALUES = "ARGS_KEY_SHOULD_SEND_STORAGE_VALUES"
        const val ARGS_SHOW_BACKGROUND_COLOR = "ARGS_SHOW_BACKGROUND_COLOR"
        const val ARGS_SHOW_TEXT_COLOR = "ARGS_SHOW_TEXT_COLOR"
        private const val CHAT_MESSAGES_POLLING_FOR_INTERVAL_TIME_MS = 100L
        private const val REQUEST_CODE_CHOOSE_FROM_GALLERY = 3
        private const val REQUEST_SHARE_LINK = 4
        private const val REQUEST_TAKE_CHAT_PHOTO = 1
        private const val REQUEST_TAKE_CHAT_PHOTO_CAMERA_API = 2
        private const val TAG = "ChatFragment"
        /**
         * The tab shown when no path, argument or saved chat state chooses one.
         */
        private val DEFAULT_TAB = ChatTab.INFO_TAB
    }
}
