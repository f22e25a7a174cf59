/*
 * Holds what participant queries need from one database: the database itself, a converters value
 * built on first use through ServiceProvider, and an EntityInserter that is given this DAO.
 */
package app.database;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import X2.w_2;

public final class ParticipantDao3 {
    public final Lazy converters;
    public final w_2 database;
    public final EntityInserter inserter;

    public ParticipantDao3(w_2 roomDatabase) {
        this.converters = LazyKt.lazy(new ServiceProvider(roomDatabase, 20));
        this.database = roomDatabase;
        this.inserter = new EntityInserter(roomDatabase, this, 17);
        new DeleteStatements(roomDatabase, 23);
    }
}
