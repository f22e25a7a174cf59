/*
 * Adapts a TimetableFullDao to a one-argument function: invoke casts its argument to ArrayMap,
 * hands it to loadTimeSlots when kind is 0 or to loadTimetables for any other kind, and returns
 * Unit.
 */
package app.chat.dao;

import kotlin.Unit;

import androidx.collection.ArrayMap;

import kotlin.jvm.functions.Function1;

public final class EventCallback implements Function1 {
    public final TimetableFullDao handler;

    public EventCallback(TimetableFullDao timetableFullDao, int i) {
        this.kind = i;
        this.handler = timetableFullDao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                handler.loadTimeSlots((ArrayMap) obj);
                break;
            default:
                handler.loadTimetables((ArrayMap) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    public final int kind;
}
