/*
 * Runs a prepared query against the event DAO's database and turns the first row into an
 * EventSettingsData, or null when no row comes back. The settings column holds text that the DAO's
 * lazily loaded AppConverters decodes. The kind decides when query.h() runs: kind 0 leaves it to
 * finalize, and every other kind calls it in the finally block after the cursor is closed.
 */
package app.database;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;

import java.util.concurrent.Callable;

import converter.AppConverters;
import app.display.EventSettingsData;
import nu.veldezo.event_core.data.model.EventSettings;
import X2.y_2;

public final class EventSettingsQuery implements Callable {
    /**
     * Only 0 is treated specially; every other value behaves the same in both call() and
     * finalize().
     */
    public final int kind;
    public final TransactionalEventDao dao;
    public final y_2 query;

    public EventSettingsQuery(TransactionalEventDao transactionalEventDao, y_2 sqlQuery, int i) {
        this.kind = i;
        this.dao = transactionalEventDao;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object obj = null;
        switch (this.kind) {
            case 0:
                // The finally block closes this cursor even when parsing throws, so a failed
                // conversion does not leave it open.
                Cursor cursor = com.google.common.reflect.d_2.p0(this.dao.database, this.query, false);
                try {
                    // b0 receives each column name once, before the cursor moves, and its results
                    // serve as the indexes for the reads below.
                    int eventId = U1_2.b0(cursor, "eventId");
                    int settings = U1_2.b0(cursor, "settings");
                    EventSettingsData eventSettingsData = null;
                    String string = null;
                    // Only the first row is read; with no rows the method returns null, and any
                    // extra rows are ignored.
                    if (cursor.moveToFirst()) {
                        long eventIdValue = cursor.getLong(eventId);
                        // A SQL NULL settings value is passed on as a null string; if the
                        // converter then yields null, the row is rejected with
                        // IllegalStateException instead of producing settings that are null.
                        if (!cursor.isNull(settings)) {
                            string = cursor.getString(settings);
                        }
                        EventSettings eventSettingsParseEventSettings = ((AppConverters) this.dao.getLazyCache().getValue()).parseEventSettings(string);
                        if (eventSettingsParseEventSettings == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventSettings', but it was NULL.");
                        }
                        eventSettingsData = new EventSettingsData(eventIdValue, eventSettingsParseEventSettings);
                    }
                    return eventSettingsData;
                } finally {
                    cursor.close();
                }
            default:
                Cursor cursor2 = com.google.common.reflect.d_2.p0(this.dao.database, this.query, false);
                try {
                    int eventId2 = U1_2.b0(cursor2, "eventId");
                    int settings2 = U1_2.b0(cursor2, "settings");
                    if (cursor2.moveToFirst()) {
                        long eventIdValue2 = cursor2.getLong(eventId2);
                        String string2 = cursor2.isNull(settings2) ? null : cursor2.getString(settings2);
                        EventSettings eventSettingsParseEventSettings2 = ((AppConverters) this.dao.getLazyCache().getValue()).parseEventSettings(string2);
                        if (eventSettingsParseEventSettings2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventSettings', but it was NULL.");
                        }
                        obj = new EventSettingsData(eventIdValue2, eventSettingsParseEventSettings2);
                    }
                    return obj;
                } finally {
                    cursor2.close();
                    // Runs after cursor.close() on every exit, including when an exception is
                    // leaving call().
                    this.query.h();
                }
        }
    }

    // The query is released here for the variant whose call() does not release it.
    @Override
    public void finalize() throws Throwable {
        // For kind 0 the h() call happens here, when the object is collected; other kinds only run
        // the inherited finalize.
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
