/*
 * Runs one statement with eventId bound as parameter 1 and returns Unit, for use as a Callable.
 * Variant 0 takes the statement from an OverlayTypeDao's overlayAdapter, and any other variant
 * takes it from an EnumConverters' updateAdapter. Each branch uses its owner's database for the
 * surrounding c(), p() and l() calls.
 */
package app.database;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EventDeleteCallable implements Callable {
    public final int variant;
    public final Object owner;
    public final long eventId;

    public EventDeleteCallable(Object owner, long eventId, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
        this.eventId = eventId;
    }

    @Override
    public final Object call() {
        // Variant 0 runs on an OverlayTypeDao, the others on EnumConverters.
        switch (this.variant) {
            case 0:
                {
                    // The owner must match the variant. An EnumConverters passed with variant 0,
                    // or an OverlayTypeDao passed with any other variant, fails here with
                    // ClassCastException.
                    OverlayTypeDao owner = (OverlayTypeDao) this.owner;
                    O8.d_2 sql = owner.overlayAdapter;
                    X2.w_2 database = owner.database;
                    d3.j_2 stmt = sql.a();
                    // Binding happens before the outer try, so if z throws, the statement is never
                    // passed to k.
                    stmt.z(1, this.eventId);
                    try {
                        // l() sits in its own finally, so it follows c() even when g() or p()
                        // throws; p() runs only when g() returns normally.
                        database.c();
                        try {
                            stmt.g();
                            database.p();
                        } finally {
                            database.l();
                        }
                    } finally {
                        // Once binding has succeeded, the statement obtained from a() goes back
                        // through k(stmt) whether or not the inner block threw.
                        sql.k(stmt);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    EnumConverters owner = (EnumConverters) this.owner;
                    // Same sequence as variant 0; only the owner type and the source of the
                    // statement differ.
                    O8.d_2 sql = owner.updateAdapter;
                    X2.w_2 database = owner.database;
                    d3.j_2 stmt = sql.a();
                    stmt.z(1, this.eventId);
                    try {
                        database.c();
                        try {
                            stmt.g();
                            database.p();
                        } finally {
                            database.l();
                        }
                    } finally {
                        sql.k(stmt);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
