/*
 * Coroutine body that writes one chat message back through the sync manager's chat message DAO
 * with update, completing with Unit.
 */
package app.chat.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.ChatMessage;

public final class SaveChatMessageTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final ChatMessageSync syncManager;

	public final ChatMessage chatMessage;

	public SaveChatMessageTask(ChatMessageSync syncManager, ChatMessage chatMessage, Continuation continuation) {
		super(2, continuation);
		this.syncManager = syncManager;
		this.chatMessage = chatMessage;
	}

	@Override
	public final Continuation create(Object o, Continuation continuation) {
		return new SaveChatMessageTask(syncManager, chatMessage, continuation);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// Each call runs a new task bound to the given continuation; the first argument must be a
		// CoroutineScope.
		SaveChatMessageTask task = (SaveChatMessageTask) create((CoroutineScope) o, (Continuation) o1);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		// Only update is called here, with no uuid lookup and no insert, unlike the receive task,
		// which chooses between the two.
		syncManager.chatMessageDao.update(chatMessage);
		return Unit.INSTANCE;
	}
}
