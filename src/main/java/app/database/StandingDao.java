/*
 * Holds a database and a MultiEntityInsertAdapter built from it with selector 26.
 */
package app.database;

import app.chat.dao.MultiEntityInsertAdapter;

public final class StandingDao {
    public final X2.w_2 database;
    public final MultiEntityInsertAdapter insertAdapter;

    public StandingDao(X2.w_2 __db) {
        super();
        this.database = __db;
        this.insertAdapter = new MultiEntityInsertAdapter(__db, 26);
    }
}
