/*
 * Handles one SessionEvent by passing it, together with the captured UserSession and manager, to
 * AuthSessionManager.applyEvent. invoke makes a new instance through create so each event gets its
 * own event field, then runs invokeSuspend directly and returns Unit. Nothing here suspends.
 */
package auth2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sessiondata.UserSession;

import sessionstate.SessionEvent;

public final class HandleEventAction extends SuspendLambda implements Function2
{
    public final AuthSessionManager auth;
    public final UserSession session;
    /**
     * Written only by create. The SessionEvent cast in invoke means a wrong argument type fails
     * before the body runs.
     */
    public Object event;

    public HandleEventAction(AuthSessionManager authSessionManager, UserSession session, Continuation continuation)
    {
        super(2, continuation);
        this.auth = authSessionManager;
        this.session = session;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        HandleEventAction handleEventAction = new HandleEventAction(this.auth, this.session, continuation);
        handleEventAction.event = obj;
        return handleEventAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        HandleEventAction handleEventAction = (HandleEventAction) create((SessionEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handleEventAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        SessionEvent sessionEvent = (SessionEvent) this.event;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the event is not applied on error.
        ResultKt.throwOnFailure(obj);
        AuthSessionManager.applyEvent(this.auth, this.session, sessionEvent);
        return Unit.INSTANCE;
    }
}
