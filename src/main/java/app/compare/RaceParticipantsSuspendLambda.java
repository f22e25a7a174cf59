/*
 * Suspend lambda that puts one participant at the head of a participant list. h stores its
 * participant and list arguments on a fresh instance with the same classId and runs invokeSuspend
 * on it. invokeSuspend starts a list with the participant when it is non-null. It then takes the
 * list returned by bd.n_2.M0, removes every entry matched by a ParticipantMatcher built around
 * that participant, and appends the rest. classId picks the matcher variant, and the result is
 * U3.g_2.g of the combined list.
 */
package app.compare;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;

public final class RaceParticipantsSuspendLambda extends gd.i_2 implements kotlin.jvm.functions.Function3 {
    /**
     * Both fields stay null on an instance made by the constructor alone; h fills them on a new
     * instance just before calling invokeSuspend.
     */
    public Participant participant;
    public List participants;
    /**
     * Selects which FilterPredicate id and ParticipantMatcher mode are paired: 0 uses 0 and 0, 1
     * uses 2 and 1, and anything else uses 3 and 2.
     */
    public final int classId;

    public RaceParticipantsSuspendLambda(int arity, kotlin.coroutines.Continuation continuation, int classId) {
        super(arity, continuation);
        this.classId = classId;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        Participant participant = (Participant) obj;
        List list = (List) obj2;
        switch (this.classId) {
            case 0:
                RaceParticipantsSuspendLambda raceParticipantsSuspendLambda = new RaceParticipantsSuspendLambda(3, (kotlin.coroutines.Continuation) obj3, 0);
                raceParticipantsSuspendLambda.participant = participant;
                raceParticipantsSuspendLambda.participants = (List) list;
                return raceParticipantsSuspendLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                RaceParticipantsSuspendLambda raceParticipantsSuspendLambda2 = new RaceParticipantsSuspendLambda(3, (kotlin.coroutines.Continuation) obj3, 1);
                raceParticipantsSuspendLambda2.participant = participant;
                raceParticipantsSuspendLambda2.participants = (List) list;
                return raceParticipantsSuspendLambda2.invokeSuspend(Unit.INSTANCE);
            default:
                RaceParticipantsSuspendLambda raceParticipantsSuspendLambda3 = new RaceParticipantsSuspendLambda(3, (kotlin.coroutines.Continuation) obj3, 2);
                raceParticipantsSuspendLambda3.participant = participant;
                raceParticipantsSuspendLambda3.participants = (List) list;
                return raceParticipantsSuspendLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Ni.d_2.D(obj);
                Participant participant = this.participant;
                List list = (List) this.participants;
                cd.b_2 list2 = U3.g_2.o();
                // A null participant is left out of the head, yet the same null still goes into
                // the matcher below.
                if (participant != null) {
                    list2.add(participant);
                }
                ArrayList remaining = bd.n_2.M0((Collection) list);
                remaining.removeIf(new FilterPredicate(0, new ParticipantMatcher(participant, 0)));
                // The participant is added first. With participant P and list [A, B, C], where the
                // matcher accepts only B, the combined list is P, A, C.
                list2.addAll(remaining);
                return U3.g_2.g(list2);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Ni.d_2.D(obj);
                Participant participant2 = this.participant;
                List list3 = (List) this.participants;
                cd.b_2 list4 = U3.g_2.o();
                if (participant2 != null) {
                    list4.add(participant2);
                }
                ArrayList remaining2 = bd.n_2.M0((Collection) list3);
                remaining2.removeIf(new FilterPredicate(2, new ParticipantMatcher(participant2, 1)));
                list4.addAll(remaining2);
                return U3.g_2.g(list4);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Ni.d_2.D(obj);
                Participant participant3 = this.participant;
                List list5 = (List) this.participants;
                cd.b_2 list6 = U3.g_2.o();
                if (participant3 != null) {
                    list6.add(participant3);
                }
                ArrayList remaining3 = bd.n_2.M0((Collection) list5);
                remaining3.removeIf(new FilterPredicate(3, new ParticipantMatcher(participant3, 2)));
                list6.addAll(remaining3);
                return U3.g_2.g(list6);
        }
    }
}
