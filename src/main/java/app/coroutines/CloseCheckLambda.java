/*
 * A two-argument suspend lambda over a captured channel that finishes without suspending. invoke
 * builds a fresh copy through create, storing the first argument in value, and then runs
 * invokeSuspend once. The result is true when that argument is non-null, and otherwise the result
 * of channel.c().
 */
package app.coroutines;

import continuation.Continuation;

import coroutine.SuspendLambda;

import io.ktor.utils.io.t_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import function.Function2;

import result.ResultKt;

public final class CloseCheckLambda extends SuspendLambda implements Function2
{
	public final t_2 channel;
	public Object value;

	public CloseCheckLambda (t_2 channel, Continuation completion)
	{
		// Arity 2 matches the two arguments that invoke receives.
		super(2, completion);
		this.channel = channel;
	}

	@Override
	public final Continuation create (Object obj, Continuation completion)
	{
		CloseCheckLambda closeCheckLambda = new CloseCheckLambda(this.channel, completion);
		// Stored on the new instance so that invokeSuspend can test it.
		closeCheckLambda.value = obj;
		return closeCheckLambda;
	}

	@Override
	public final Object invoke (Object obj, Object obj2)
	{
		return ((CloseCheckLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend (Object obj)
	{
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume value is rethrown before any work is done.
		ResultKt.throwOnFailure(obj);
		// The || short-circuits, so c() is called only when value is null.
		return this.value != null || this.channel.c();
	}
}
