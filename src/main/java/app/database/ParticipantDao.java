/*
 * Groups a database handle with two lazily built converter objects, an inserter, an updater and
 * statement holders, and offers state-name mapping, id lookups and an upsert. Both lookups build
 * the same one-parameter participant query: observeById passes it to db.e.b with the participant
 * table name, while getById runs it once through X2.h_2.c. upsert runs its task inline when db.n()
 * and db.k() both hold, and otherwise through Ge.B_2.K. GpsPingInsertCallable reads lazyDb and
 * gpsPingStatement from here.
 */
package app.database;

import android.os.CancellationSignal;

import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.measurement.internal.r0_2;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import app.chat.dao.EntityUpdater;

import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantState;

import providers.ConverterProvider;

public final class ParticipantDao {
    /**
     * Cast to Converters by GpsPingInsertCallable and to Lazy<AppConverters> by getConverters,
     * each unchecked, so the object built here has to satisfy both types or the use fails with
     * ClassCastException.
     */
    public final Lazy lazyDb;
    public final Lazy lazyConverter;
    public final X2.w_2 db;
    public final EntityInserter insertionAdapter;
    public final EntityUpdater updateAdapter;
    public final DeleteStatements deleteStatement;
    /**
     * Shared by every GpsPingInsertCallable on this DAO, each of which takes a bound statement
     * with a() and hands it back with k().
     */
    public final DeleteStatements gpsPingStatement;

    public ParticipantDao(X2.w_2 db) {
        this.lazyDb = LazyKt.lazy(new ConverterProvider(db, 16));
        this.lazyConverter = LazyKt.lazy(new ConverterProvider(db, 17));
        this.db = db;
        insertionAdapter = new EntityInserter(db, this, 14);
        updateAdapter = new EntityUpdater(db, this, 4);
        new DeleteStatements(db, 18);
        deleteStatement = new DeleteStatements(db, 19);
        gpsPingStatement = new DeleteStatements(db, 20);
    }

    /**
     * Emits the constant's own name, so stateFromString reads every value written here back
     * unchanged; a null state throws NullPointerException from the switch, and owner is not read.
     */
    public static final String stateToString(ParticipantDao owner, ParticipantState v) {
        switch (v) {
            case BEFORE:
                return "BEFORE";
            case DURING:
                return "DURING";
            case RESUMED:
                return "RESUMED";
            case PAUSED:
                return "PAUSED";
            case AFTER:
                return "AFTER";
            case FINISHED:
                return "FINISHED";
            case DID_NOT_FINISH:
                return "DID_NOT_FINISH";
            case DISQUALIFIED:
                return "DISQUALIFIED";
            case DID_NOT_START:
                return "DID_NOT_START";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inverse of stateToString: "FINISHED" gives FINISHED, while "finished" or any unlisted string
     * throws IllegalArgumentException naming it.
     */
    public static final ParticipantState stateFromString(ParticipantDao owner, String v) {
        switch (v) {
            case "BEFORE":
                return ParticipantState.BEFORE;
            case "DURING":
                return ParticipantState.DURING;
            case "RESUMED":
                return ParticipantState.RESUMED;
            case "PAUSED":
                return ParticipantState.PAUSED;
            case "AFTER":
                return ParticipantState.AFTER;
            case "FINISHED":
                return ParticipantState.FINISHED;
            case "DID_NOT_FINISH":
                return ParticipantState.DID_NOT_FINISH;
            case "DISQUALIFIED":
                return ParticipantState.DISQUALIFIED;
            case "DID_NOT_START":
                return ParticipantState.DID_NOT_START;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(v));
        }
    }

    public final X2.A_2 observeById(long participantId) {
        TreeMap pool = X2.y_2.i;
        // The 1 reserves one argument slot for the single ?, which z(1, participantId) then fills.
        X2.y_2 query = X2.h_2.a(1, "SELECT * FROM participant WHERE id=?");
        query.z(1, participantId);
        return db.e.b(new String[]{"participant"}, false, new ParticipantQuery(this, query, 0));
    }

    public final Object getById(long participantId, gd.c_2 continuation) {
        TreeMap pool = X2.y_2.i;
        X2.y_2 query = X2.h_2.a(1, "SELECT * FROM participant WHERE id=?");
        query.z(1, participantId);
        CancellationSignal signal = new CancellationSignal();
        // Same query as observeById, but run once through X2.h_2.c with the caller's continuation;
        // whatever that call returns passes straight back.
        ParticipantQuery callable = new ParticipantQuery(this, query, 4);
        return X2.h_2.c(db, signal, callable, continuation);
    }

    public final Object upsert(Participant participant, gd.c_2 continuation) {
        r0_2 task = new r0_2(27, this, participant, false);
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
        // Suspension is passed up; otherwise Unit is returned whether the task ran inline or
        // through Ge.B_2.K.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    // The names the shared inserter/updater read the converters and the state under
    @SuppressWarnings("unchecked")
    public Lazy<converters.AppConverters> getConverters() {
        return (Lazy<converters.AppConverters>) lazyDb;
    }

    @SuppressWarnings("unchecked")
    public Lazy<gender.GenderConverter> getSharedConverters() {
        return (Lazy<gender.GenderConverter>) lazyConverter;
    }

    /**
     * Alias for getSharedConverters, returning the same lazyConverter.
     */
    public Lazy<gender.GenderConverter> getLazyGenderConverter() {
        return getSharedConverters();
    }

    /**
     * Both instance forms delegate to the static stateToString with this as owner.
     */
    public String toStateString(ParticipantState state) {
        return stateToString(this, state);
    }

    public String stateToString(ParticipantState state) {
        return stateToString(this, state);
    }
}
