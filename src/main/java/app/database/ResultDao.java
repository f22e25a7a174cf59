/*
 * Holds a database, a value built lazily by ServiceProvider selector 3, an EntityInserter owned by
 * this object, and a DeleteStatements with selector 7, which is kept as __deleteAdapter.
 */
package app.database;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ResultDao {
    public final X2.w_2 database;
    public final Lazy __myCache;
    public final EntityInserter __insertAdapter;
    public final DeleteStatements __deleteAdapter;

    public ResultDao(X2.w_2 __db) {
        // Assigned before this goes to EntityInserter, so the field is set if the inserter reads
        // it during its construction.
        this.__myCache = LazyKt.lazy(new ServiceProvider(__db, 3));
        this.database = __db;
        this.__insertAdapter = new EntityInserter(__db, this, 6);
        this.__deleteAdapter = new DeleteStatements(__db, 7);
    }
}
