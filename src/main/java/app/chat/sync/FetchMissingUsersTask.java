/*
 * Coroutine body that walks a list of user ids and, for each id with no local record, asks the
 * user API to load that user through a SwitchingCallback bound to the repository. It reads the
 * repository's userDao and userApi fields directly. It returns Unit once every id has been checked
 * and does not use any result from getUser.
 */
package app.chat.sync;

import java.util.Iterator;
import java.util.List;

import handlers.SwitchingCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.PropertyGetter;

public final class FetchMissingUsersTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List userIds;
    public final UserRepository userRepository;

    public FetchMissingUsersTask(List userIds, UserRepository userRepository, Continuation continuation) {
        super(2, continuation);
        this.userIds = userIds;
        this.userRepository = userRepository;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new FetchMissingUsersTask(userIds, userRepository, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        FetchMissingUsersTask task = (FetchMissingUsersTask) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        Iterator iterator = userIds.iterator();
        while (iterator.hasNext()) {
            // Each element must be a non-null Number; a null element throws a NullPointerException
            // and ends the loop, so later ids are not checked. A Long 42L and an Integer 42 both
            // become 42 here.
            long longValue = ((Number) iterator.next()).longValue();
            UserRepository userRepository = this.userRepository;
            // only users that are not stored locally are fetched
            if (userRepository.userDao.findById(longValue) == null) {
                SwitchingCallback callback = new SwitchingCallback(21, userRepository);
                PropertyGetter none = PropertyGetter.NONE;
                userRepository.userApi.getUser(longValue, callback, none);
            }
        }
        return Unit.INSTANCE;
    }
}
