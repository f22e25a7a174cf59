/*
 * Persists GPS live-tracking sessions and turns stored strings back into the tracking type and
 * session state enums. saveGpsSession wraps the insert in a Callable and runs it directly when
 * both database checks pass. Otherwise it passes the Callable to a coroutine launcher and returns
 * either Unit or the suspension marker. The static converters match exact, case-sensitive names
 * and throw IllegalArgumentException, naming the value, for anything else.
 */
package app.database;

import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.measurement.internal.r0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.display.GpsLiveTrackingSession;
import app.chat.dao.DeleteStatements;
import di.ServiceProvider;

import nu.veldezo.event_core.data.model.GpsSessionState;
import nu.veldezo.event_core.gps_tracking.GpsTrackingService;

public final class GpsSessionRepository implements FilterDestination {
    public final Lazy<converters.AppConverters> gpsDaoLazy;

    public final X2.w_2 database;

    public final GpsLiveTrackingSessionInsertionAdapter sessionDao;

    public final DeleteStatements trackingDao;

    public GpsSessionRepository(X2.w_2 database) {
        gpsDaoLazy = LazyKt.lazy(new ServiceProvider(database, 10));
        this.database = database;
        sessionDao = new GpsLiveTrackingSessionInsertionAdapter(database, this);
        trackingDao = new DeleteStatements(database, 13);
    }

    public final Object saveGpsSession(GpsLiveTrackingSession body, gd.c_2 continuation) {
        r0_2 insertCall = new r0_2(18, this, body, false);
        Object result;
        // Run synchronously when possible, otherwise on the transaction context.
        if (database.n() && database.k()) {
            insertCall.call();
            result = Unit.INSTANCE;
        } else {
            result = Ge.B_2.K(
                    v1_2.i(continuation.getContext(), X2.C_2.a, database),
                    new X2.f_2(insertCall, null),
                    continuation);
        }
        // Passing the suspension marker through lets the coroutine caller wait for the launched
        // insert. A completed result collapses to Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static final GpsTrackingService.Type toGpsTrackingType(GpsSessionRepository repository, String value) {
        // Matching is exact: "distance" or a padded " DISTANCE" throws. A null value throws
        // NullPointerException from the string switch before any case is tried.
        switch (value) {
            case "DISTANCE":
                return GpsTrackingService.Type.DISTANCE;
            case "TIMELINE":
                return GpsTrackingService.Type.TIMELINE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public static final GpsSessionState toGpsSessionState(GpsSessionRepository repository, String value) {
        // States are stored capitalised, unlike the uppercase tracking types, so "Started" maps to
        // Started but "STARTED" throws.
        switch (value) {
            case "Started":
                return GpsSessionState.Started;
            case "Paused":
                return GpsSessionState.Paused;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
