/*
 * Frame that stores the resume result and flags its label with the sign bit on resume. It then
 * calls g_2.p again with four null arguments and itself as the continuation.
 */
package app.coroutines;

import androidx.camera.core.impl.utils.executor.g_2;

import continuation.Continuation;

import coroutine.ContinuationImpl;

import handler.Handler;

import io.ktor.utils.io.t_2;

public final class WaitContinuation extends ContinuationImpl
{
	public t_2 channel;
	public Object result;
	public int resumeLabel;
	public Handler handler;

	public WaitContinuation (Continuation completion)
	{
		super(completion);
	}

	@Override
	public final Object invokeSuspend (Object obj)
	{
		this.result = obj;
		this.resumeLabel |= Integer.MIN_VALUE;
		return g_2.p(null, null, null, null, this);
	}
}
