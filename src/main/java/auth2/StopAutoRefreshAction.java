/*
 * Stops session auto refresh. It logs at DEBUG level when that level passes the configured
 * minimum, cancels any running refresh job, clears the manager's refreshJob field and sets the
 * status to IdleStatus. invoke runs this at once and returns Unit.
 */
package auth2;

import io.github.jan.supabase.logging.LogLevel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import logconfig.LogDefaults;
import logconfig.LogSettings;

import logging.FeedbackHelper;

import sessionstate.IdleStatus;

public final class StopAutoRefreshAction extends SuspendLambda implements Function2
{
    public final AuthSessionManager auth;

    public StopAutoRefreshAction(AuthSessionManager authSessionManager, Continuation continuation)
    {
        super(2, continuation);
        this.auth = authSessionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new StopAutoRefreshAction(this.auth, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        StopAutoRefreshAction autoRefreshAction = (StopAutoRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        autoRefreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FeedbackHelper feedbackHelper = ChatQueue.logger;
        LogLevel logLevel = LogLevel.DEBUG;
        feedbackHelper.getClass();
        LogSettings.instance.getClass();
        // The message is logged only when DEBUG is at or above LogDefaults.minimumLevel.
        if (logLevel.compareTo(LogDefaults.minimumLevel) >= 0)
        {
            feedbackHelper.log(logLevel, null, "Stopping auto refresh for current session");
        }
        AuthSessionManager authSessionManager = this.auth;
        Job refreshJob = authSessionManager.refreshJob;
        // With no job running, cancelling is skipped, so calling this again is harmless.
        if (refreshJob != null)
        {
            refreshJob.cancel(null);
        }
        // Clears the field after cancelling, so later code sees that no refresh job is active.
        authSessionManager.refreshJob = null;
        // Status changes only after the job has been cancelled.
        authSessionManager.setStatus(IdleStatus.instance);
        return Unit.INSTANCE;
    }
}
