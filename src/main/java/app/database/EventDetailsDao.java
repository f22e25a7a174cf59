/*
 * Holds the database with a lazily built converters value and an EntityInserter tied to this DAO.
 * The lazy value is only created on first access.
 */
package app.database;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.dao.EntityInserter;
import di.ServiceProvider;

public final class EventDetailsDao {

    public final Lazy<converters.AppConverters> detailsLazy;

    public final X2.w_2 database;

    public final EntityInserter detailsDao;

    public EventDetailsDao(X2.w_2 database) {
        detailsLazy = LazyKt.lazy(new ServiceProvider(database, 11));
        this.database = database;
        detailsDao = new EntityInserter(database, this, 10);
    }
}
