/*
 * Holds a database, two values built lazily by ServiceProvider selectors 6 and 7, and an
 * EntityInserter owned by this object. The second lazy value is exposed under a GenderConverter
 * type through an unchecked cast.
 */
package app.database;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LeaderboardDao {
    public final Lazy<converters.AppConverters> lazyCache;
    public final Lazy lazyAdapter;
    public final X2.w_2 database;
    public final EntityInserter insertAdapter;

    public LeaderboardDao(X2.w_2 database) {
        super();
        this.lazyCache = LazyKt.lazy(new ServiceProvider(database, 6));
        // Both lazy fields are assigned before this reaches EntityInserter, so the inserter finds
        // them set if it reads them while it is being built.
        this.lazyAdapter = LazyKt.lazy(new ServiceProvider(database, 7));
        this.database = database;
        this.insertAdapter = new EntityInserter(database, this, 7);
        new DeleteStatements(database, 10);
    }

    // The name the shared inserter reads the gender/country converter under
    @SuppressWarnings("unchecked")
    public Lazy<gender.GenderConverter> getSharedConverters() {
        // The cast is unchecked because lazyAdapter is a raw Lazy. A value of another type fails
        // with ClassCastException only where it is used as a GenderConverter.
        return (Lazy<gender.GenderConverter>) lazyAdapter;
    }
}
