/*
 * Builds one set of database-backed helpers: a lazy lookup of the database's GenderConverter, an
 * EntityInserter that also receives this container, and a DeleteStatements.
 */
package di;

import database.RoomDatabase;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DependencyContainer {
    public final Lazy providerLazy;

    public final RoomDatabase component;
    public final EntityInserter viewProvider;

    public final DeleteStatements transientProvider;

    public DependencyContainer(RoomDatabase roomDatabase) {
        this.providerLazy = LazyKt.lazy(new ServiceProvider(roomDatabase, 0));
        this.component = roomDatabase;
        // Reads component, so it must stay after that field is assigned.
        this.viewProvider = new EntityInserter(this.component, this, 3);
        this.transientProvider = new DeleteStatements(roomDatabase, 4);
    }
}
