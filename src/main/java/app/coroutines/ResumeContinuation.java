/*
 * Frame for a call suspended inside ResumeOwner.process. On resume, invokeSuspend stores the
 * result, flags the label and calls process again with this frame.
 */
package app.coroutines;

import engine.ResumeOwner;

import flow.FlowCollector;

import continuation.Continuation;

import coroutine.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl
{
	public Object result;
	public final ResumeOwner owner;
	public int resumeLabel;
	public FlowCollector state;

	public ResumeContinuation (ResumeOwner owner, Continuation completion)
	{
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend (Object obj)
	{
		this.result = obj;
		// The sign bit of the label marks this call to process as a re-entry, not a first call.
		this.resumeLabel |= Integer.MIN_VALUE;
		return this.owner.process(null, this);
	}
}
