/*
 * Runs a prepared query and maps its first row to a ParticipantSplits, built from the participant
 * id and a list that the DAO's AppConverters decodes from the splits text column. An empty result
 * gives null, and a decoded list of null throws IllegalStateException. Kind 0 calls query.h() in
 * the finally block of call(), while kind 1 leaves that call to finalize.
 */
package app.database;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;

import java.util.List;
import java.util.concurrent.Callable;

import converter.AppConverters;
import app.display.ParticipantSplits;
import X2.y_2;

public final class ParticipantSplitsQuery implements Callable {
    /**
     * Both branches of call() read and convert rows identically; they differ only in whether
     * query.h() runs after the cursor is closed.
     */
    public final int kind;
    public final ParticipantDao3 dao;
    public final y_2 query;

    public ParticipantSplitsQuery(ParticipantDao3 participantDao3, y_2 sqlQuery, int i) {
        this.kind = i;
        this.dao = participantDao3;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The cursor returned for the DAO's database and this query is closed in the
                // finally block on every path, including a throw from parseSplits.
                Cursor cursor = com.google.common.reflect.d_2.p0(this.dao.database, this.query, false);
                try {
                    int participantId = U1_2.b0(cursor, "participantId");
                    int splits = U1_2.b0(cursor, "splits");
                    ParticipantSplits participantSplits = null;
                    String string = null;
                    // moveToFirst is false for an empty result, which leaves participantSplits
                    // null; rows after the first are never visited.
                    if (cursor.moveToFirst()) {
                        long participantIdValue = cursor.getLong(participantId);
                        // A NULL splits column becomes a null string; whether that decodes to a
                        // list is up to parseSplits, and a null list stops the read with
                        // IllegalStateException.
                        if (!cursor.isNull(splits)) {
                            string = cursor.getString(splits);
                        }
                        // converters.getValue() builds the AppConverters on first use and returns
                        // that same instance on later calls.
                        List listParseSplits = ((AppConverters) this.dao.converters.getValue()).parseSplits(string);
                        if (listParseSplits == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SportSplits>', but it was NULL.");
                        }
                        participantSplits = new ParticipantSplits(participantIdValue, listParseSplits);
                    }
                    return participantSplits;
                } finally {
                    cursor.close();
                    this.query.h();
                }
            default:
                Cursor cursor2 = com.google.common.reflect.d_2.p0(this.dao.database, this.query, false);
                try {
                    int participantId2 = U1_2.b0(cursor2, "participantId");
                    int splits2 = U1_2.b0(cursor2, "splits");
                    ParticipantSplits participantSplits2 = null;
                    String string2 = null;
                    if (cursor2.moveToFirst()) {
                        long participantIdValue2 = cursor2.getLong(participantId2);
                        if (!cursor2.isNull(splits2)) {
                            string2 = cursor2.getString(splits2);
                        }
                        List listParseSplits2 = ((AppConverters) this.dao.converters.getValue()).parseSplits(string2);
                        if (listParseSplits2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SportSplits>', but it was NULL.");
                        }
                        participantSplits2 = new ParticipantSplits(participantIdValue2, listParseSplits2);
                    }
                    return participantSplits2;
                } finally {
                    cursor2.close();
                }
        }
    }

    // The query is released here for the variant whose call() does not release it.
    @Override
    public void finalize() throws Throwable {
        // Only kind 1 calls h() here, because kind 0 already did so at the end of call().
        switch (this.kind) {
            case 1:
                this.query.h();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
