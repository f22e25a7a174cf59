/*
 * Holds the database, a converters value built on first use through ServiceProvider, and an
 * EntityInserter bound to this DAO; the constructor also builds the two ranking_filter DeleteQuery
 * variants, 0 and 1, without keeping them.
 */
package app.database;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import X2.w_2;

public final class RankingFilterDao {
    public final Lazy<converters.AppConverters> converters;
    public final w_2 database;
    public final EntityInserter inserter;

    public RankingFilterDao(w_2 roomDatabase) {
        this.converters = LazyKt.lazy(new ServiceProvider(roomDatabase, 26));
        this.database = roomDatabase;
        this.inserter = new EntityInserter(roomDatabase, this, 22);
        new DeleteQuery(roomDatabase, 0);
        new DeleteQuery(roomDatabase, 1);
    }
}
