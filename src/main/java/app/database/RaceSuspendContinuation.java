/*
 * Serves as the continuation passed back into BundleUtils.saveRaceInTransaction: invokeSuspend
 * records the resumed value in result, sets the sign bit of state without touching its lower bits,
 * and re-enters that function with this object last and null or false for each other argument.
 */
package app.database;

import nu.veldezo.event_core.data.model.Race;
import kotlin.coroutines.Continuation;
import gd.c_2;
import util.BundleUtils;

public final class RaceSuspendContinuation extends c_2 {
    public boolean Z$0;
    public boolean Z$1;
    public RaceDao dao;
    public Object result;
    public Race race;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return BundleUtils.saveRaceInTransaction(null, false, false, null, this);
    }

    public RaceSuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
