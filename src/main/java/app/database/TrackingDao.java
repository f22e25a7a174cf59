/*
 * Keeps the database, an AppConverters created lazily through ServiceProvider with number 25, and
 * an EntityInserter given this DAO; the constructor also builds DeleteStatements kinds 27, 28 and
 * 29 without storing them.
 */
package app.database;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import X2.w_2;

public final class TrackingDao {
    public final Lazy<converters.AppConverters> converters;
    public final w_2 database;
    public final EntityInserter inserter;

    public TrackingDao(w_2 roomDatabase) {
        this.converters = LazyKt.lazy(new ServiceProvider(roomDatabase, 25));
        this.database = roomDatabase;
        this.inserter = new EntityInserter(roomDatabase, this, 21);
        new DeleteStatements(roomDatabase, 27);
        new DeleteStatements(roomDatabase, 28);
        new DeleteStatements(roomDatabase, 29);
    }
}
