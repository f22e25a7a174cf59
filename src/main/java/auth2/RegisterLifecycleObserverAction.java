/*
 * Attaches a ParticipantDao2, built from the captured manager and scope, as an observer of the
 * captured Lifecycle when run as a suspend function. create ignores its first argument, so the
 * scope passed to invoke is only cast and never used; the observer always gets the scope given to
 * the constructor. invoke runs the body straight away and returns Unit.
 */
package auth2;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RegisterLifecycleObserverAction extends SuspendLambda implements Function2
{
    public final Lifecycle lifecycleOwner;
    public final AuthSessionManager auth;
    public final CoroutineScope scope;

    public RegisterLifecycleObserverAction(Lifecycle lifecycleOwner, AuthSessionManager auth, CoroutineScope coroutineScope, Continuation continuation)
    {
        super(2, continuation);
        this.lifecycleOwner = lifecycleOwner;
        this.auth = auth;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new RegisterLifecycleObserverAction(this.lifecycleOwner, this.auth, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        RegisterLifecycleObserverAction lifecycleObserverAction = (RegisterLifecycleObserverAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lifecycleObserverAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any observer is added.
        ResultKt.throwOnFailure(obj);
        // Each run builds and registers a new observer. Running this twice adds two observers to
        // the same Lifecycle.
        ParticipantDao2 participantDao2 = new ParticipantDao2(this.auth, this.scope);
        this.lifecycleOwner.addObserver(participantDao2);
        return Unit.INSTANCE;
    }
}
