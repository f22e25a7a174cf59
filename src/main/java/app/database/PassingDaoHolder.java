/*
 * Holds a database handle with a converter object created lazily on first getValue(), an inserter
 * that receives this holder, and one statement holder, all fixed at construction.
 */
package app.database;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;

import kotlin.Lazy;
import kotlin.LazyKt;

import providers.ConverterProvider;

public final class PassingDaoHolder {
    public final Lazy lazyDao;
    public final X2.w_2 db;
    public final EntityInserter insertionAdapter;
    public final DeleteStatements deleteStatement;

    public PassingDaoHolder(X2.w_2 db) {
        lazyDao = LazyKt.lazy(new ConverterProvider(db, 15));
        this.db = db;
        insertionAdapter = new EntityInserter(db, this, 13);
        deleteStatement = new DeleteStatements(db, 17);
    }
}
