/*
 * Holds a database handle and two helpers built from it. One is an AppConverters value that
 * ServiceProvider selector 2 builds lazily on the first getValue(). The other is an EntityInserter
 * that takes this object as its owner.
 */
package app.database;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import di.ServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ArticleDao {
    public final X2.w_2 database;
    public final Lazy<converters.AppConverters> lazyCache;
    public final EntityInserter insertAdapter;

    public ArticleDao(X2.w_2 database) {
        super();
        // Set before this is handed to EntityInserter below, so the field is already assigned if
        // the inserter reads it while it is being built.
        this.lazyCache = LazyKt.lazy(new ServiceProvider(database, 2));
        this.database = database;
        this.insertAdapter = new EntityInserter(database, this, 5);
        new DeleteStatements(database, 6);
    }
}
