/*
 * Holds a database and three helpers built from it. These are an AppConverters that
 * ServiceProvider selector 29 builds lazily, an EntityInserter owned by this object, and a
 * DeleteQuery with selector 6.
 */
package app.database;

import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ForecastDao {
    public final X2.w_2 database;
    public final Lazy<converters.AppConverters> lazyCache;
    public final EntityInserter insertAdapter;
    public final DeleteQuery updateAdapter;

    public ForecastDao(X2.w_2 database) {
        super();
        this.lazyCache = LazyKt.lazy(new ServiceProvider(database, 29));
        this.database = database;
        this.insertAdapter = new EntityInserter(database, this, 25);
        this.updateAdapter = new DeleteQuery(database, 6);
    }

    // The name the shared inserter reads the converters under
    public Lazy<converters.AppConverters> getConverters() {
        // Returns the holder rather than its value, so the converters are built only when a caller
        // first calls getValue().
        return lazyCache;
    }
}
