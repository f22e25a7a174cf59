/*
 * Keeps a database handle alongside two lazily built converter objects, an inserter and two
 * statement holders, turns stored state names back into ParticipantState, and stores a
 * LivePassing. storePassing wraps the passing in one task and either calls it directly or hands it
 * to Ge.B_2.K on a context built from the caller's continuation, then returns COROUTINE_SUSPENDED
 * or Unit.
 */
package app.database;

import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.measurement.internal.r0_2;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.data.model.ParticipantState;

import providers.ConverterProvider;

public final class LivePassingDao {
    public final Lazy lazyPassingDao;
    /**
     * Exposed by getSharedConverters through an unchecked cast to Lazy<GenderConverter>, so an
     * object of another type fails with ClassCastException only where a caller uses the value.
     */
    public final Lazy lazyStateDao;
    public final X2.w_2 db;
    public final EntityInserter insertionAdapter;
    public final DeleteStatements deleteStatement;
    public final DeleteStatements deleteAllStatement;

    public LivePassingDao(X2.w_2 db) {
        lazyPassingDao = LazyKt.lazy(new ConverterProvider(db, 13));
        lazyStateDao = LazyKt.lazy(new ConverterProvider(db, 14));
        this.db = db;
        insertionAdapter = new EntityInserter(db, this, 12);
        deleteStatement = new DeleteStatements(db, 15);
        deleteAllStatement = new DeleteStatements(db, 16);
    }

    /**
     * Matches the exact, case-sensitive constant name: "paused" or any unknown string throws
     * IllegalArgumentException naming the value, and a null value throws NullPointerException from
     * the switch. The dao argument is never read.
     */
    public static final ParticipantState stateFromString(LivePassingDao dao, String value) {
        switch (value) {
            case "PAUSED":
                return ParticipantState.PAUSED;
            case "DID_NOT_FINISH":
                return ParticipantState.DID_NOT_FINISH;
            case "DID_NOT_START":
                return ParticipantState.DID_NOT_START;
            case "AFTER":
                return ParticipantState.AFTER;
            case "FINISHED":
                return ParticipantState.FINISHED;
            case "DISQUALIFIED":
                return ParticipantState.DISQUALIFIED;
            case "RESUMED":
                return ParticipantState.RESUMED;
            case "BEFORE":
                return ParticipantState.BEFORE;
            case "DURING":
                return ParticipantState.DURING;
            default:
                break;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }

    public final Object storePassing(LivePassing passing, gd.c_2 continuation) {
        r0_2 task = new r0_2(23, this, passing, false);
        X2.w_2 db = this.db;
        boolean open = db.n();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object result;
        // Run inline when already inside an open transaction, otherwise switch to the transaction context
        if (open && db.k()) {
            task.call();
            result = unit;
        } else {
            result = Ge.B_2.K(v1_2.i(continuation.getContext(), X2.C_2.a, db), new X2.f_2(task, null), continuation);
        }
        // COROUTINE_SUSPENDED is passed up so the caller suspends; any completed outcome, inline
        // or dispatched, collapses to Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    // The name the shared inserter reads the gender/country converter under
    @SuppressWarnings("unchecked")
    public Lazy<gender.GenderConverter> getSharedConverters() {
        return (Lazy<gender.GenderConverter>) lazyStateDao;
    }
}
