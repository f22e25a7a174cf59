/*
 * Holds the database and the event write helpers: an EventInsertionAdapter for plain inserts, an
 * insert-then-update pair inside upsertHelper, and a DeleteStatements that EventDeleteCallable
 * uses as overlayAdapter. It also converts DynamicOverlayType to and from its stored text, and
 * exposes two lazily built converters. Because this is handed to adapters during construction, the
 * lazy fields and the database are assigned before any adapter is created.
 */
package app.database;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityUpdater;
import app.chat.dao.EntityWriteAdapter;
import di.ServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import nu.veldezo.event_core.data.model.DynamicOverlayType;

public final class OverlayTypeDao {
    public final Lazy<converters.AppConverters> lazyEventDao;
    public final Lazy lazyOverlayDao;
    public final X2.w_2 database;
    public final EventInsertionAdapter overlayDao;
    public final DeleteStatements overlayAdapter;
    public final X2.l_2 upsertHelper;

    public OverlayTypeDao(X2.w_2 database) {
        super();
        this.lazyEventDao = LazyKt.lazy(new ServiceProvider(database, 4));
        this.lazyOverlayDao = LazyKt.lazy(new ServiceProvider(database, 5));
        this.database = database;
        this.overlayDao = new EventInsertionAdapter(database, this, 0);
        new EntityWriteAdapter(database, 17);
        this.overlayAdapter = new DeleteStatements(database, 8);
        new DeleteStatements(database, 9);
        // Holds an EventInsertionAdapter built with variant 1 and an EntityUpdater, both owned by
        // this object. EventInsertCallable casts the helper's b and c back to exactly these two
        // types.
        this.upsertHelper = new X2.l_2(0, new EventInsertionAdapter(database, this, 1), new EntityUpdater(database, this, 3));
    }

    /**
     * Each constant maps to its own name, so the text round-trips through toDynamicOverlayType. A
     * null type throws NullPointerException at the switch.
     */
    public static final String fromDynamicOverlayType(OverlayTypeDao dao, DynamicOverlayType type) {
        switch (type) {
            case TRACX:
                return "TRACX";
            case JUICHMOMENT:
                return "JUICHMOMENT";
            default:
                // Reachable only through a DynamicOverlayType constant that has no case above.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Exact, case-sensitive match. "tracx" or any other text throws IllegalArgumentException with
     * the value appended, and a null str throws NullPointerException.
     */
    public static final DynamicOverlayType toDynamicOverlayType(OverlayTypeDao dao, String str) {
        if (str.equals("TRACX")) {
            return DynamicOverlayType.TRACX;
        }
        if (!str.equals("JUICHMOMENT")) {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
        return DynamicOverlayType.JUICHMOMENT;
    }

    // The instance form the event insertion adapter calls
    public final String toOverlayTypeString(DynamicOverlayType type) {
        return fromDynamicOverlayType(this, type);
    }

    // The names the shared updater reads the converters under
    public converters.AppConverters getAppConverters() {
        // Returns the value rather than the holder, so the first call here builds the converters
        // through ServiceProvider selector 4.
        return lazyEventDao.getValue();
    }

    @SuppressWarnings("unchecked")
    public Lazy<gender.GenderConverter> getLazyGenderConverter() {
        // Unchecked cast of the raw holder. A value that is not a GenderConverter fails only where
        // it is used as one.
        return (Lazy<gender.GenderConverter>) lazyOverlayDao;
    }
}
