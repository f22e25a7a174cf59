/*
 * Gathers the database, a lazily created AppConverters that PoiCacheQuery uses to decode POI
 * lists, an EntityInserter given this DAO, and a DeleteStatements kept in statement.
 */
package app.database;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import X2.w_2;

public final class PoiCacheDao {
    public final Lazy<converters.AppConverters> converters;
    public final w_2 database;
    public final EntityInserter inserter;
    public final DeleteStatements statement;

    public PoiCacheDao(w_2 roomDatabase) {
        this.converters = LazyKt.lazy(new ServiceProvider(roomDatabase, 21));
        this.database = roomDatabase;
        this.inserter = new EntityInserter(roomDatabase, this, 18);
        this.statement = new DeleteStatements(roomDatabase, 24);
    }
}
