/*
 * Stores a signed-in user and prepares the session in a fixed order. First the user is upserted
 * through the manager's AppUserDao and its API token is saved. Next the manager's in-memory
 * appUser is replaced. Finally device parameters are set with the stored context, function and
 * callback. The coroutine never suspends and returns Unit; invoke() runs a fresh copy built by
 * create().
 */
package app.chat.sync;

import android.content.Context;

import app.chat.dao.AppUserDao;

import kotlinx.coroutines.CoroutineScope;

import app.model.AppUser;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class InitializeSessionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AppUserManager appUserManager;

    public final AppUser appUser;

    public final Context context;

    public final functions.Function0 function0;

    public final functions.Callback callback;

    public InitializeSessionCoroutine(AppUserManager appUserManager, AppUser chatMessage, Context context, functions.Function0 function0, functions.Callback callback, Continuation continuation) {
        super(2, continuation);
        this.appUserManager = appUserManager;
        this.appUser = chatMessage;
        this.context = context;
        this.function0 = function0;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // All five captured values are passed on unchanged, so the copy acts on the same manager
        // and user.
        return new InitializeSessionCoroutine(this.appUserManager, this.appUser, this.context, this.function0, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitializeSessionCoroutine initializeSessionCoroutine = (InitializeSessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        initializeSessionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppUserManager appUserManager = this.appUserManager;
        AppUserDao appUserDao = appUserManager.appUserDao;
        AppUser appUser = this.appUser;
        // The database write comes first. If upsert throws, the token is not saved and the
        // in-memory user stays as it was.
        appUserDao.upsert(appUser);
        appUserManager.saveApiToken(appUser);
        // Assigned before setDeviceParameters, so any read of the manager's appUser during that
        // call already sees this user.
        appUserManager.appUser = appUser;
        appUserManager.setDeviceParameters(this.context, this.function0, this.callback);
        return kotlin.Unit.INSTANCE;
    }
}
