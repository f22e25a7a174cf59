/*
 * Serializes a GpsPingEntity with the owner DAO's lazily built converters and writes it, together
 * with a timestamp, through the owner's shared statement holder between db.c() and db.l(), then
 * hands the bound statement back to that holder.
 */
package app.database;

import converters.Converters;

import java.util.concurrent.Callable;

import nu.veldezo.event_core.data.db.model.GpsPingEntity;

/**
 * Writes a serialized GPS ping through the owner's prepared statement inside a transaction.
 */
public final class GpsPingInsertCallable implements Callable {
    public final ParticipantDao owner;
    public final GpsPingEntity entity;
    public final long timestamp;

    public GpsPingInsertCallable(ParticipantDao owner, GpsPingEntity entity, long timestamp) {
        this.owner = owner;
        this.entity = entity;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        ParticipantDao owner = this.owner;
        O8.d_2 statement = owner.gpsPingStatement;
        X2.w_2 db = owner.db;
        // Binding happens before the outer try, so k() gets the statement back on every path after
        // binding; db.p() runs only if g() returns normally, while l() runs even when g() throws.
        d3.j_2 boundStatement = statement.a();
        boundStatement.n(1, ((Converters) owner.lazyDb.getValue()).serializer.a(GpsPingEntity.class).f(entity));
        boundStatement.z(2, timestamp);
        try {
            db.c();
            try {
                boundStatement.g();
                db.p();
            } finally {
                db.l();
            }
        } finally {
            statement.k(boundStatement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
