/*
 * Reads and replaces the cached favourite-events row. The read builds a parameterless query and
 * hands it, with the continuation, to a helper. The write wraps the insert in a Callable, runs it
 * inline when two database checks pass and otherwise hands it to a coroutine launcher. It returns
 * either Unit or the suspension marker.
 */
package app.database;

import android.os.CancellationSignal;

import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.measurement.internal.r0_2;

import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.display.FavouriteEventsCache;
import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;

public final class FavouriteEventsDao {

    public final Lazy<converters.AppConverters> favouriteDaoLazy;

    public final X2.w_2 database;

    public final EntityInserter favouriteDao;

    public FavouriteEventsDao(X2.w_2 database) {
        favouriteDaoLazy = LazyKt.lazy(new ServiceProvider(database, 9));
        this.database = database;
        favouriteDao = new EntityInserter(database, this, 9);
        new DeleteStatements(database, 12);
    }

    public final Object loadFavouriteEventsCache(gd.c_2 continuation) {
        TreeMap pool = X2.y_2.i;
        // LIMIT 1 caps the result at a single row, so only one cache entry is ever read.
        final java.lang.String _sql = "SELECT * FROM favourite_events_cache LIMIT 1";
        final X2.y_2 _statement = X2.h_2.a(0, _sql);
        // Each load gets a new CancellationSignal, so cancelling one load does not reach another.
        return X2.h_2.c(database, new CancellationSignal(), new EventQueryCallable(this, _statement, 1), continuation);
    }

    public final Object replaceFavourites(FavouriteEventsCache body, gd.c_2 continuation) {
        r0_2 insertCall = new r0_2(17, this, body, false);
        Object result;
        // Run synchronously when possible, otherwise on the transaction context.
        if (database.n() && database.k()) {
            insertCall.call();
            result = Unit.INSTANCE;
        } else {
            result = Ge.B_2.K(
                    v1_2.i(continuation.getContext(), X2.C_2.a, database),
                    new X2.f_2(insertCall, null),
                    continuation);
        }
        // If the launcher suspends, the COROUTINE_SUSPENDED marker is passed back so the caller
        // suspends too. Any other result, including the inline path, becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
