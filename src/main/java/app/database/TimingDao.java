/*
 * Holds a database, an AppConverters built lazily by ServiceProvider selector 8, and an
 * EntityInserter owned by this object.
 */
package app.database;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TimingDao {
    public final Lazy<converters.AppConverters> lazyCache;
    public final X2.w_2 database;
    public final EntityInserter insertAdapter;

    public TimingDao(X2.w_2 database) {
        super();
        // Assigned before this is handed to EntityInserter, so the inserter sees the field set if
        // it reads it while it is being built.
        this.lazyCache = LazyKt.lazy(new ServiceProvider(database, 8));
        this.database = database;
        this.insertAdapter = new EntityInserter(database, this, 8);
        new DeleteStatements(database, 11);
    }
}
