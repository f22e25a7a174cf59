/*
 * Coroutine body that delivers a stored HomeSpace to an optional one-argument callback and
 * completes with Unit.
 */
package app.chat.sync;

import com.garnoro.close.model.transfer.HomeSpace;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyHomeSpaceTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final Function1 callback;

	public final HomeSpace homeSpace;

	public NotifyHomeSpaceTask(Function1 callback, HomeSpace homeSpace, Continuation continuation) {
		super(2, continuation);
		this.callback = callback;
		this.homeSpace = homeSpace;
	}

	@Override
	public final Continuation create(Object o, Continuation continuation) {
		return new NotifyHomeSpaceTask(callback, homeSpace, continuation);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// Builds a fresh task for the given continuation; the first argument must be a
		// CoroutineScope or the cast throws.
		NotifyHomeSpaceTask task = (NotifyHomeSpaceTask) create((CoroutineScope) o, (Continuation) o1);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		Function1 callback = this.callback;
		// A null callback makes the task a no-op; the home space itself is passed on unchecked, so
		// it may reach the callback as null.
		if (callback != null) {
			callback.invoke(homeSpace);
		}
		return Unit.INSTANCE;
	}
}
