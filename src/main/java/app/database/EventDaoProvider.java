/*
 * Holds the database, an EntityInserter owned by this object, and a converters value.
 * DatabaseProvider variant 0 fetches that value from the database on the first getValue() and
 * throws if nothing is stored.
 */
package app.database;

import app.chat.dao.EntityInserter;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EventDaoProvider {
    public final Lazy lazyCache;
    public final X2.w_2 database;
    public final EntityInserter insertAdapter;

    public EventDaoProvider(X2.w_2 database) {
        super();
        this.lazyCache = LazyKt.lazy(new DatabaseProvider(database, 0));
        this.database = database;
        this.insertAdapter = new EntityInserter(database, this, 26);
        new DeleteQuery(database, 7);
    }
}
