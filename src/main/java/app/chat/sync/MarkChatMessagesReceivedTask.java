/*
 * Walks a batch of chat messages and resolves templates on each one, then inserts it, updates the
 * stored copy or sets its uuid aside. At the end it sends all set-aside uuids to the chat message
 * API in a single call. Every message, whatever branch it took, is also passed to
 * ChatMessageSync.fetchMessageDetails, which receives the same uuid list. The same
 * ChatStateUpdater goes both to that detail fetch, wrapped in a callback, and to the final API
 * call.
 */
package app.chat.sync;

import com.garnoro.close.model.transfer.AllMarkChatMessageUuids;
import com.garnoro.close.model.transfer.ChatMessageUuid;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import callback.Callback;
import callback.NoOpCallback;
import app.chat.dao.ChatMessageDao;
import app.callback.ChatCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.ChatMessage;
import app.chat2.ChatStateUpdater;
import app.types.MessageOrigin;

/**
 * Stores incoming chat messages and reports the ones that are not stored as received.
 */
public final class MarkChatMessagesReceivedTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final List messages;

	public final ChatMessageSync syncManager;

	public final ChatStateUpdater callback;

	public MarkChatMessagesReceivedTask(List messages, ChatMessageSync syncManager, ChatStateUpdater callback, Continuation continuation) {
		super(2, continuation);
		this.messages = messages;
		this.syncManager = syncManager;
		this.callback = callback;
	}

	@Override
	public final Continuation create(Object o, Continuation continuation) {
		ChatMessageSync syncManager = this.syncManager;
		ChatStateUpdater callback = this.callback;
		return new MarkChatMessagesReceivedTask(messages, syncManager, callback, continuation);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		MarkChatMessagesReceivedTask task = (MarkChatMessagesReceivedTask) create((CoroutineScope) o, (Continuation) o1);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		ArrayList<ChatMessageUuid> list = new ArrayList<>();
		Iterator iterator = this.messages.iterator();
		// n counts the messages processed so far and serves as a millisecond offset for the times
		// of new messages.
		int n = 0;
		ChatMessageSync syncManager;
		ChatStateUpdater callback;
		while (true) {
			boolean hasNext = iterator.hasNext();
			syncManager = this.syncManager;
			callback = this.callback;
			if (!hasNext) {
				break;
			}
			Object next = iterator.next();
			int n2 = n + 1;
			// Guards against the index wrapping past Integer.MAX_VALUE; throwIndexOverflow throws,
			// so the throw null after it is never reached.
			if (n < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			ChatMessage chatMessage = (ChatMessage) next;
			// Templates are resolved before the lookup and the save, so the message that gets
			// stored is the resolved one.
			ChatMessageSync.resolveTemplates(syncManager, chatMessage);
			ImageCacheManager imageService = syncManager.imageService;
			ChatMessageDao chatMessageDao = syncManager.chatMessageDao;
			boolean isSent = chatMessage.sent;
			String uuid = chatMessage.uuid;
			ChatMessage byUuid = chatMessageDao.findByUuid(uuid);
			if (byUuid == null) {
				// A new message is kept only when isConditionMet holds; otherwise it is not
				// stored, and its uuid goes into the list reported at the end.
				if (ChatMessageSync.isConditionMet(syncManager, chatMessage)) {
					// the index keeps the order of messages stored in the same run
					if (chatMessage.origin != MessageOrigin.APP_USER && !isSent) {
						// Example: three new incoming unsent messages handled at time t get t, t+1
						// and t+2 ms; messages from the app user, or ones already sent, keep their
						// own time.
						chatMessage.messageTime = new Date(new Date().getTime() + n);
					}
					imageService.savePublicImages(chatMessage.getImages());
					chatMessageDao.insert(chatMessage);
				} else {
					list.add(new ChatMessageUuid(uuid));
				}
			} else {
				// For an existing message that is not yet sent, the stored messageTime is carried
				// over, so a repeated delivery does not move the message in time.
				if (!isSent) {
					chatMessage.messageTime = byUuid.messageTime;
				}
				imageService.savePublicImages(chatMessage.getImages());
				chatMessageDao.update(chatMessage);
			}
			ChatStateUpdater failure = callback;
			ChatMessageSync.fetchMessageDetails(syncManager, chatMessage, ChatCallback.UPDATED, (Callback) p -> { failure.invoke(p); return Unit.INSTANCE; }, list);
			n = n2;
		}
		// The API is called only when at least one uuid was set aside, so a batch in which every
		// message was stored sends no request.
		if (!list.isEmpty()) {
			NoOpCallback noOpCallback = NoOpCallback.INSTANCE;
			AllMarkChatMessageUuids allMarkChatMessageUuids = new AllMarkChatMessageUuids();
			allMarkChatMessageUuids.setUpdatedChatMessageUuids(list);
			syncManager.chatMessageApiFacade.markChatMessagesAsReceived(allMarkChatMessageUuids, noOpCallback, callback);
		}
		return Unit.INSTANCE;
	}
}
