/*
 * Coroutine body bound to an EventViewModel. invoke makes a fresh instance through create, runs
 * invokeSuspend on it once and returns Unit whatever that call returns. invokeSuspend hands a
 * TimelineLoadCoroutine and then an UnreadNotificationsCollector, each built for the same view
 * model, to Ge.B_2.B together with s0_2.l of that view model. It returns Unit right after.
 */
package app.timeline;

import androidx.lifecycle.s0_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ViewModelLaunchLambda extends gd.i_2 implements kotlin.jvm.functions.Function2 {
    public final EventViewModel $this_launch_eventForegroundViewModel;

    public ViewModelLaunchLambda(EventViewModel eventViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_launch_eventForegroundViewModel = eventViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create ignores its first argument and binds the new instance to the same view model, so
        // each run gets its own object.
        return new ViewModelLaunchLambda(this.$this_launch_eventForegroundViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewModelLaunchLambda viewModelLaunchLambda = (ViewModelLaunchLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewModelLaunchLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(obj);
        EventViewModel eventViewModel = this.$this_launch_eventForegroundViewModel;
        Ge.B_2.B(s0_2.l(eventViewModel), null, null, new TimelineLoadCoroutine(eventViewModel), 3);
        Ge.B_2.B(s0_2.l(eventViewModel), null, null, new UnreadNotificationsCollector(eventViewModel), 3);
        return Unit.INSTANCE;
    }
}
