/*
 * Runs one parameterised statement as a Callable and returns Kotlin's Unit. It takes the statement
 * from the DAO's shared statement holder, binds the cutoff to parameter 1, and runs it between
 * paired calls on the DAO's database.
 */
package app.database;

import java.util.concurrent.Callable;

import kotlin.Unit;

import O8.d_2;
import d3.j_2;

public final class DeleteCallable implements Callable {
    /**
     * Picks the branch in call(). 0 takes the first case; any other value falls to default, which
     * runs the same steps.
     */
    public final int kind;
    public final LivePassingDao dao;
    public final long cutoff;

    public DeleteCallable(LivePassingDao dao, long cutoff, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.cutoff = cutoff;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                d_2 sharedStatement = dao.sharedStatement;
                X2.w_2 _db = dao.database;
                j_2 _stmt = sharedStatement.a();
                _stmt.z(1, cutoff);
                try {
                    _db.c();
                    try {
                        _stmt.g();
                        _db.p();
                        return Unit.INSTANCE;
                    } finally {
                        // This finally runs whether g() or p() throws, so each c() that returned
                        // is matched by l(). p() is skipped when g() throws.
                        _db.l();
                    }
                } finally {
                    // The statement goes back to the holder through k() even when c() or the inner
                    // block throws.
                    sharedStatement.k(_stmt);
                }
            default:
                d_2 sharedStatement2 = dao.sharedStatement;
                X2.w_2 _db2 = dao.database;
                j_2 _stmt2 = sharedStatement2.a();
                _stmt2.z(1, cutoff);
                try {
                    _db2.c();
                    try {
                        _stmt2.g();
                        _db2.p();
                        return Unit.INSTANCE;
                    } finally {
                        _db2.l();
                    }
                } finally {
                    sharedStatement2.k(_stmt2);
                }
        }
    }
}
