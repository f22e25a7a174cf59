/*
 * Runs a suspend block bound to a profile view model that resets it and then calls loadOnboarding.
 * create makes a copy holding the same view model and a new continuation, and invoke runs that
 * copy with Unit.
 */
package app.profile2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshSuspendLambda extends gd.i_2 implements kotlin.jvm.functions.Function2 {
    public final ProfileViewModel viewModel;

    public RefreshSuspendLambda(ProfileViewModel profileViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshSuspendLambda(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshSuspendLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(obj);
        // reset is called before loadOnboarding, and the body has no suspension point, so it
        // returns Unit once both calls return.
        ProfileViewModel.reset(this.viewModel);
        this.viewModel.loadOnboarding();
        return Unit.INSTANCE;
    }
}
