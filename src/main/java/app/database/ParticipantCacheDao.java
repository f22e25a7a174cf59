/*
 * Holds the database, a lazily built value from a ServiceProvider and an EntityInserter tied to
 * this DAO. A DeleteStatements is also built in the constructor but not stored.
 */
package app.database;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;

public final class ParticipantCacheDao {
    public final Lazy cacheLazy;

    public final X2.w_2 database;

    public final EntityInserter cacheDao;

    public ParticipantCacheDao(X2.w_2 database) {
        cacheLazy = LazyKt.lazy(new ServiceProvider(database, 12));
        this.database = database;
        cacheDao = new EntityInserter(database, this, 11);
        new DeleteStatements(database, 14);
    }
}
