/*
 * Runs a prepared query and builds a PoiCache from the first row's eventId and raceId and its pois
 * text column, which the DAO's AppConverters decodes into a list. An empty result gives null, and
 * a decoded list of null throws IllegalStateException. Kind 0 calls query.h() from finalize; every
 * other kind calls it in the finally block of call(), right after the cursor is closed.
 */
package app.database;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;

import java.util.List;
import java.util.concurrent.Callable;

import converter.AppConverters;
import nu.veldezo.event_core.data.model.PoiCache;
import X2.y_2;

public final class PoiCacheQuery implements Callable {
    public final int kind;
    public final PoiCacheDao dao;
    public final y_2 query;

    public PoiCacheQuery(PoiCacheDao poiCacheDao, y_2 sqlQuery, int i) {
        this.kind = i;
        this.dao = poiCacheDao;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The finally block closes the cursor whether the row maps cleanly or parsePois
                // throws.
                Cursor cursor = com.google.common.reflect.d_2.p0(this.dao.database, this.query, false);
                try {
                    // b0 is given each column name once, before the cursor moves, and the returned
                    // values serve as the indexes for all reads in this branch.
                    int eventId = U1_2.b0(cursor, "eventId");
                    int raceId = U1_2.b0(cursor, "raceId");
                    int pois = U1_2.b0(cursor, "pois");
                    PoiCache poiCache = null;
                    String string = null;
                    // With no rows the method returns null; only the first row becomes a PoiCache,
                    // even if the query matches more.
                    if (cursor.moveToFirst()) {
                        long eventIdValue = cursor.getLong(eventId);
                        long raceIdValue = cursor.getLong(raceId);
                        // A NULL pois value reaches parsePois as null; the row is accepted only if
                        // parsePois still returns a list.
                        if (!cursor.isNull(pois)) {
                            string = cursor.getString(pois);
                        }
                        List listParsePois = ((AppConverters) this.dao.converters.getValue()).parsePois(string);
                        if (listParsePois == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Poi>', but it was NULL.");
                        }
                        poiCache = new PoiCache(eventIdValue, raceIdValue, listParsePois);
                    }
                    return poiCache;
                } finally {
                    cursor.close();
                }
            default:
                Cursor cursor2 = com.google.common.reflect.d_2.p0(this.dao.database, this.query, false);
                try {
                    int eventId2 = U1_2.b0(cursor2, "eventId");
                    int raceId2 = U1_2.b0(cursor2, "raceId");
                    int pois2 = U1_2.b0(cursor2, "pois");
                    PoiCache poiCache2 = null;
                    String string2 = null;
                    if (cursor2.moveToFirst()) {
                        long eventIdValue2 = cursor2.getLong(eventId2);
                        long raceIdValue2 = cursor2.getLong(raceId2);
                        if (!cursor2.isNull(pois2)) {
                            string2 = cursor2.getString(pois2);
                        }
                        List listParsePois2 = ((AppConverters) this.dao.converters.getValue()).parsePois(string2);
                        if (listParsePois2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Poi>', but it was NULL.");
                        }
                        poiCache2 = new PoiCache(eventIdValue2, raceIdValue2, listParsePois2);
                    }
                    return poiCache2;
                } finally {
                    cursor2.close();
                    // Runs on every exit from this branch, after cursor.close().
                    this.query.h();
                }
        }
    }

    // The query is released here for the variant whose call() does not release it.
    @Override
    public void finalize() throws Throwable {
        // Kind 0 defers h() to here because its branch of call() never calls it.
        switch (this.kind) {
            case 0:
                this.query.h();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
