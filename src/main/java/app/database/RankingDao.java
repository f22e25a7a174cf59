/*
 * Bundles the database with two values built on first use through ServiceProvider, numbers 22 and
 * 23, plus an EntityInserter given this DAO and a DeleteStatements kept in statement.
 */
package app.database;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import X2.w_2;

public final class RankingDao {
    public final Lazy converters;
    public final w_2 database;
    public final EntityInserter inserter;
    public final Lazy mappers;
    public final DeleteStatements statement;

    public RankingDao(w_2 roomDatabase) {
        this.converters = LazyKt.lazy(new ServiceProvider(roomDatabase, 22));
        this.mappers = LazyKt.lazy(new ServiceProvider(roomDatabase, 23));
        this.database = roomDatabase;
        this.inserter = new EntityInserter(roomDatabase, this, 19);
        this.statement = new DeleteStatements(roomDatabase, 25);
    }
}
