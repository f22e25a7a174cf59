/*
 * Coroutine body bound to a ParticipantDetailViewModel. invoke makes a fresh instance through
 * create and runs invokeSuspend on it at once. invokeSuspend reads the view model's participant
 * holder through d() and returns Participant.computeProgress$default for that participant, or null
 * when the holder has none.
 */
package app.compare;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;

public final class CurrentParticipantLambda extends gd.i_2 implements kotlin.jvm.functions.Function2 {
    public final ParticipantDetailViewModel viewModel;

    public CurrentParticipantLambda(ParticipantDetailViewModel participantDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = participantDetailViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CurrentParticipantLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrentParticipantLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(obj);
        // The cast assumes the holder stores a Participant, so anything else throws
        // ClassCastException, while null takes the null branch below.
        Participant participant = (Participant) this.viewModel.participant.d();
        if (participant != null) {
            return Participant.computeProgress$default(participant, null, 3);
        }
        return null;
    }
}
