/*
 * Coroutine body that hands one chat message, together with the sync manager it was built with, to
 * ChatMessageSync.applyMessageUpdate, then completes with Unit.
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

public final class ApplyChatUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final ChatMessageSync syncManager;

	public final ChatMessage chatMessage;

	public ApplyChatUpdateTask(ChatMessageSync syncManager, ChatMessage chatMessage, Continuation continuation) {
		super(2, continuation);
		this.syncManager = syncManager;
		this.chatMessage = chatMessage;
	}

	@Override
	public final Continuation create(Object o, Continuation continuation) {
		return new ApplyChatUpdateTask(syncManager, chatMessage, continuation);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// A fresh task is built on each call so that every run has its own continuation; the first
		// argument must be a CoroutineScope or the cast throws.
		ApplyChatUpdateTask task = (ApplyChatUpdateTask) create((CoroutineScope) o, (Continuation) o1);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the resumed value carries a failure, so the update is skipped after an
		// error.
		ResultKt.throwOnFailure(o);
		ChatMessageSync.applyMessageUpdate(syncManager, chatMessage);
		return Unit.INSTANCE;
	}
}
