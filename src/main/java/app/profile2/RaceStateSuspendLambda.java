/*
 * Runs a suspend block that resets the profile view model and then acts on a captured race state.
 * During or after a race, it passes a new RaceUpdateSuspendLambda to Ge.B_2.B along with s0_2.l of
 * the view model. Otherwise it calls k on mutableRefreshing with bd.u.a. create copies the view
 * model and state with a new continuation, and invoke runs that copy.
 */
package app.profile2;

import androidx.lifecycle.s0_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.RaceState;

public final class RaceStateSuspendLambda extends gd.i_2 implements kotlin.jvm.functions.Function2 {
    public final ProfileViewModel viewModel;
    public final RaceState raceState;

    public RaceStateSuspendLambda(ProfileViewModel profileViewModel, RaceState raceState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
        this.raceState = raceState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RaceStateSuspendLambda(this.viewModel, this.raceState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RaceStateSuspendLambda) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(obj);
        // reset runs before the state check, so both branches start after it.
        ProfileViewModel.reset(this.viewModel);
        RaceState raceState = this.raceState;
        // BEFORE and a null state both take the else branch, because only == comparisons are made.
        if (raceState == RaceState.DURING || raceState == RaceState.AFTER) {
            Ge.B_2.B(s0_2.l(this.viewModel), null, null, new RaceUpdateSuspendLambda(this.viewModel, null), 3);
        } else {
            this.viewModel.mutableRefreshing.k(bd.u.a);
        }
        return Unit.INSTANCE;
    }
}
