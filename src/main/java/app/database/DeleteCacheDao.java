/*
 * Bundles, for one database, a lazily built AppConverters, an EntityInserter given this DAO, and
 * DeleteQuery variant 2, whose SQL empties rankings_cache.
 */
package app.database;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import X2.w_2;

public final class DeleteCacheDao {
    public final Lazy<converters.AppConverters> converters;
    public final w_2 database;
    public final EntityInserter inserter;
    public final DeleteQuery deleteStatement;

    public DeleteCacheDao(w_2 roomDatabase) {
        this.converters = LazyKt.lazy(new ServiceProvider(roomDatabase, 27));
        this.database = roomDatabase;
        this.inserter = new EntityInserter(roomDatabase, this, 23);
        this.deleteStatement = new DeleteQuery(roomDatabase, 2);
    }
}
