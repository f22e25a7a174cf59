/*
 * Writes a single Event between c(), p() and l() calls on the owning OverlayTypeDao's database and
 * returns Unit. Variant 0 hands the event to overlayDao. Any other variant tries the insertion
 * adapter in upsertHelper.b. On SQLiteConstraintException it passes the exception to X2.l_2.o and
 * then gives the event to the EntityUpdater in upsertHelper.c.
 */
package app.database;

import android.database.sqlite.SQLiteConstraintException;

import app.chat.dao.EntityUpdater;
import java.util.concurrent.Callable;
import kotlin.Unit;
import nu.veldezo.event_core.data.model.Event;

public final class EventInsertCallable implements Callable {
    public final int variant;
    public final OverlayTypeDao owner;
    public final Event event;

    public EventInsertCallable(OverlayTypeDao owner, Event event, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                {
                    OverlayTypeDao owner = this.owner;
                    X2.w_2 database = owner.database;
                    database.c();
                    try {
                        // If p(event) throws, p() on the database is skipped and the exception
                        // propagates after l() runs.
                        owner.overlayDao.p(this.event);
                        database.p();
                    } finally {
                        database.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    OverlayTypeDao owner = this.owner;
                    X2.w_2 database = owner.database;
                    database.c();
                    try {
                        // The casts below fail with ClassCastException if b or c hold other types.
                        // OverlayTypeDao's constructor supplies an EventInsertionAdapter and an
                        // EntityUpdater to this helper.
                        X2.l_2 upsertHelper = owner.upsertHelper;
                        Event event = this.event;
                        // Insert first, fall back to an update on a constraint conflict.
                        try {
                            ((EventInsertionAdapter) upsertHelper.b).p(event);
                        } catch (SQLiteConstraintException e) {
                            // Only SQLiteConstraintException is caught. Any other failure, or one
                            // thrown by o(e) or by the update, skips p() and leaves through the
                            // finally.
                            X2.l_2.o(e);
                            ((EntityUpdater) upsertHelper.c).n(event);
                        }
                        // Reached once either the insert or the fallback update has returned
                        // normally.
                        database.p();
                    } finally {
                        database.l();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
