/*
 * Coroutine body that writes one AppUserEvent through the local chat state DAO of a
 * ChatDeepLinkService, completing with Unit.
 */
package app.chat.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.AppUserEvent;

public final class PersistRecordTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final ChatDeepLinkService chatRepository;

	public final AppUserEvent appUserEvent;

	public PersistRecordTask(ChatDeepLinkService chatRepository, AppUserEvent appUserEvent, Continuation continuation) {
		super(2, continuation);
		this.chatRepository = chatRepository;
		this.appUserEvent = appUserEvent;
	}

	@Override
	public final Continuation create(Object o, Continuation continuation) {
		return new PersistRecordTask(chatRepository, appUserEvent, continuation);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		PersistRecordTask task = (PersistRecordTask) create((CoroutineScope) o, (Continuation) o1);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume result is rethrown here, before any write is attempted.
		ResultKt.throwOnFailure(o);
		// Reads the service's localChatStateDao field directly, and any exception from the insert
		// propagates out of invokeSuspend.
		chatRepository.localChatStateDao.insertLocalChatState(appUserEvent);
		return Unit.INSTANCE;
	}
}
