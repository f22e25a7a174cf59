/*
 * Coroutine body that passes a stored ImageMeta to a one-argument callback and completes with
 * Unit, discarding whatever the callback returns.
 */
package app.chat.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.ImageMeta;

public final class InvokeCallbackTask extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * Unlike the home-space task, this callback is not checked for null, so it must be set before
	 * the task runs.
	 */
	public final Function1 callback;

	public final ImageMeta result;

	public InvokeCallbackTask(Function1 callback, ImageMeta result, Continuation continuation) {
		super(2, continuation);
		this.callback = callback;
		this.result = result;
	}

	@Override
	public final Continuation create(Object o1, Continuation continuation) {
		return new InvokeCallbackTask(callback, result, continuation);
	}

	@Override
	public final Object invoke(Object o1, Object o2) {
		// Each call makes a new task bound to the given continuation; the first argument must be a
		// CoroutineScope.
		InvokeCallbackTask task = (InvokeCallbackTask) create((CoroutineScope) o1, (Continuation) o2);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o1) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o1);
		callback.invoke(result);
		return Unit.INSTANCE;
	}
}
