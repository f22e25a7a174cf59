/*
 * Serves as the continuation passed back into BundleUtils.saveRacesInTransaction: invokeSuspend
 * stores the resumed value in result, sets the sign bit of state while keeping its lower bits, and
 * calls that function again with this object last and null or false for every other argument.
 */
package app.database;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import gd.c_2;
import util.BundleUtils;

public final class RaceIteratorContinuation extends c_2 {
    public boolean Z$0;
    public boolean Z$1;
    public RaceDao dao;
    public Iterator iterator;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return BundleUtils.saveRacesInTransaction(null, false, false, null, this);
    }

    public RaceIteratorContinuation(Continuation continuation) {
        super(continuation);
    }
}
