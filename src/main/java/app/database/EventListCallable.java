/*
 * Writes a whole list of events as one unit on a WeatherDatabase's database and returns Unit.
 * Variant 0 goes through eventDao and any other variant through secondaryDao.
 */
package app.database;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EventListCallable implements Callable {
    public final int variant;
    public final WeatherDatabase owner;
    /**
     * Kept as Object and cast to Iterable at use; the constructor accepts only a List, so the cast
     * holds.
     */
    public final Object events;

    public EventListCallable(WeatherDatabase owner, List events, int variant) {
        super();
        this.variant = variant;
        this.owner = owner;
        this.events = events;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                {
                    WeatherDatabase owner = this.owner;
                    X2.w_2 database = owner.database;
                    database.c();
                    try {
                        // The whole list goes to o in one call between c() and p(). A throw
                        // part-way through therefore skips p() for the entire list, while l()
                        // still runs.
                        owner.eventDao.o((Iterable) this.events);
                        database.p();
                    } finally {
                        database.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    WeatherDatabase owner = this.owner;
                    X2.w_2 database = owner.database;
                    database.c();
                    try {
                        // Same bracketing as variant 0, with secondaryDao receiving the list
                        // instead.
                        owner.secondaryDao.o((Iterable) this.events);
                        database.p();
                    } finally {
                        database.l();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
