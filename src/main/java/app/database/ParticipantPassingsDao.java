/*
 * Holds a database handle, a converter object created lazily on first use and an inserter, and
 * returns each of them through one of three getters.
 */
package app.database;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;

import kotlin.Lazy;
import kotlin.LazyKt;

import providers.ConverterProvider;

public final class ParticipantPassingsDao {
    public final Lazy lazyDb;
    public final X2.w_2 db;
    public final EntityInserter insertionAdapter;

    public ParticipantPassingsDao(X2.w_2 db) {
        this.lazyDb = LazyKt.lazy(new ConverterProvider(db, 19));
        this.db = db;
        insertionAdapter = new EntityInserter(db, this, 16);
        new DeleteStatements(db, 22);
    }

    // The names DaoCallable reads this DAO's database, converters and inserter under
    public X2.w_2 getDatabase() {
        return db;
    }

    @SuppressWarnings("unchecked")
    public Lazy<converters.AppConverters> getConverters() {
        // The cast is unchecked, so a ConverterProvider result of another type surfaces as
        // ClassCastException only where the value is used.
        return (Lazy<converters.AppConverters>) lazyDb;
    }

    public EntityInserter getInsertAdapter() {
        return insertionAdapter;
    }
}
