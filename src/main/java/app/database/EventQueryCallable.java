/*
 * Reads a single row with columns id and events for a FavouriteEventsDao and turns it into a
 * FavouriteEventsCache, or returns null when there is no row. The events text is converted to a
 * List by the owner's lazily built AppConverters. Both variants read the row the same way and
 * close the cursor in a finally. They differ only in when h() is called on the query: from
 * finalize for variant 0, and right after each call for any other variant. A variant-0 callable
 * can therefore be called repeatedly on the same query object.
 */
package app.database;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;

import converters.AppConverters;
import app.display.FavouriteEventsCache;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Lazy;

public final class EventQueryCallable implements Callable {
    public final int variant;
    public final FavouriteEventsDao owner;
    public final X2.y_2 query;

    public EventQueryCallable(FavouriteEventsDao owner, X2.y_2 query, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                {
                    X2.w_2 db = this.owner.database;
                    // The same db, query and false flag go to p0 in both variants; the cursor it
                    // returns is closed in the finally below.
                    Cursor cursor = com.google.common.reflect.d_2.p0(db, this.query, false);
                    try {
                        Cursor _cursor = cursor;
                        // Column positions are looked up by name on every call, so the query's
                        // column order does not matter; only the first row is ever read.
                        int _cursorIndexOfId = U1_2.b0(_cursor, "id");
                        int _cursorIndexOfEvents = U1_2.b0(_cursor, "events");
                        Object result = null;
                        // moveToFirst is false on an empty result, which leaves result null. Rows
                        // after the first are ignored.
                        if (_cursor.moveToFirst()) {
                            int id = _cursor.getInt(_cursorIndexOfId);
                            // A SQL NULL in events is passed on to toEvents as null rather than
                            // read as text. The id column has no null check, and getInt reads it
                            // directly.
                            String events = _cursor.isNull(_cursorIndexOfEvents) ? null : _cursor.getString(_cursorIndexOfEvents);
                            Lazy lazyConverters = this.owner.favouriteDaoLazy;
                            // Kotlin's lazy builds the converters on the first getValue and
                            // returns the same instance on later calls.
                            AppConverters converters = (AppConverters) lazyConverters.getValue();
                            List _tmpEvents = converters.toEvents(events);
                            // A null list from the converter aborts with IllegalStateException, so
                            // a FavouriteEventsCache is never built with a null list.
                            if (_tmpEvents == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Event>', but it was NULL.");
                            }
                            // The list is the first argument and the id the second: a row with id
                            // 3 gives new FavouriteEventsCache(list, 3).
                            result = new FavouriteEventsCache(_tmpEvents, id);
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }
            default:
                {
                    X2.w_2 db = this.owner.database;
                    X2.y_2 query = this.query;
                    Cursor cursor = com.google.common.reflect.d_2.p0(db, query, false);
                    try {
                        Cursor _cursor = cursor;
                        int _cursorIndexOfId = U1_2.b0(_cursor, "id");
                        int _cursorIndexOfEvents = U1_2.b0(_cursor, "events");
                        Object result = null;
                        if (_cursor.moveToFirst()) {
                            int id = _cursor.getInt(_cursorIndexOfId);
                            String events = _cursor.isNull(_cursorIndexOfEvents) ? null : _cursor.getString(_cursorIndexOfEvents);
                            Lazy lazyConverters = this.owner.favouriteDaoLazy;
                            AppConverters converters = (AppConverters) lazyConverters.getValue();
                            List _tmpEvents = converters.toEvents(events);
                            if (_tmpEvents == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Event>', but it was NULL.");
                            }
                            result = new FavouriteEventsCache(_tmpEvents, id);
                        }
                        return result;
                    } finally {
                        // Both calls run even when the conversion above throws. cursor.close()
                        // comes first, so a throw from close skips query.h().
                        cursor.close();
                        query.h();
                    }
                }
        }
    }

    // Variant 0 releases its query only when collected; the others release it after each call.
    @Override
    public void finalize() throws Throwable {
        // Variant 0 calls h() and does not call super.finalize(); any other variant only defers to
        // super.finalize().
        switch (this.variant) {
            case 0:
                this.query.h();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
