/*
 * Holds a database and three helpers built from it. These are an AppConverters built lazily by
 * ServiceProvider selector 28, an EntityInserter owned by this object, and a DeleteQuery with
 * selector 5.
 */
package app.database;

import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class WeatherDao {
    public final Lazy<converters.AppConverters> lazyCache;
    public final X2.w_2 database;
    public final EntityInserter insertAdapter;
    public final DeleteQuery updateAdapter;

    public WeatherDao(X2.w_2 __db) {
        // Assigned before this is handed to EntityInserter, so the field is already set during the
        // inserter's construction.
        this.lazyCache = LazyKt.lazy(new ServiceProvider(__db, 28));
        this.database = __db;
        this.insertAdapter = new EntityInserter(__db, this, 24);
        this.updateAdapter = new DeleteQuery(__db, 5);
    }
}
