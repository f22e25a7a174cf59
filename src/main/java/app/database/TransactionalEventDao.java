/*
 * Runs two tasks as suspending calls: r0_2 selector 7 with this object and an EventSettingsData,
 * and TimelineDaoDeleteTask selector 5 with this object. When both n() and k() on the database are
 * true, the task runs at once on the calling thread. Otherwise it runs through Ge.B_2.K under a
 * context derived from the caller's. Each call returns the coroutine suspension marker or Unit.
 */
package app.database;

import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.measurement.internal.r0_2;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import app.display.EventSettingsData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import tasks.TimelineDaoDeleteTask;

public final class TransactionalEventDao {
    public final X2.w_2 database;
    public final Lazy<converters.AppConverters> __myCache;
    public final EntityInserter __insertAdapter;
    public final DeleteStatements __deleteAdapter;

    public TransactionalEventDao(X2.w_2 __db) {
        this.__myCache = LazyKt.lazy(new ServiceProvider(__db, 1));
        this.database = __db;
        this.__insertAdapter = new EntityInserter(__db, this, 4);
        this.__deleteAdapter = new DeleteStatements(__db, 5);
    }

    /**
     * $completion is the continuation. The caller gets COROUTINE_SUSPENDED when the work did not
     * finish synchronously, and Unit otherwise.
     */
    public final Object saveWithTransaction(final EventSettingsData eventSettingsData,
            final gd.i_2 $completion) {
        r0_2 task = new r0_2(7, this, eventSettingsData, false);
        X2.w_2 db = this.database;
        Object result;
        // Run directly when already inside an open transaction.
        if (db.n() && db.k()) {
            // The task's own return value is discarded; only Unit is reported.
            task.call();
            result = Unit.INSTANCE;
        } else {
            CoroutineContext injectedContext = $completion.getContext();
            // The context combines the caller's context with X2.C_2.a and this database. The task,
            // wrapped in X2.f_2, then runs under it.
            CoroutineContext transactionContext = v1_2.i(injectedContext, X2.C_2.a, db);
            result = Ge.B_2.K(transactionContext, new X2.f_2(task, null), $completion);
        }
        // Any result other than the suspension marker collapses to Unit, so callers never see what
        // K returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Same shape as saveWithTransaction, with a TimelineDaoDeleteTask of selector 5 as the task.
     */
    public final Object clearWithTransaction(final gd.i_2 $completion) {
        TimelineDaoDeleteTask task = new TimelineDaoDeleteTask(5, this);
        X2.w_2 db = this.database;
        Object result;
        // Run directly when already inside an open transaction.
        if (db.n() && db.k()) {
            task.call();
            result = Unit.INSTANCE;
        } else {
            CoroutineContext injectedContext = $completion.getContext();
            CoroutineContext transactionContext = v1_2.i(injectedContext, X2.C_2.a, db);
            result = Ge.B_2.K(transactionContext, new X2.f_2(task, null), $completion);
        }
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    // The name the shared inserter reads the converters under
    public Lazy<converters.AppConverters> getLazyCache() {
        // Returns the holder itself, so the converters from ServiceProvider selector 1 are built
        // only on the first getValue().
        return __myCache;
    }
}
