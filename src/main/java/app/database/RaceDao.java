/*
 * Gives race storage its entry points: a suspending lookup of one race by id, suspending saves of
 * one race or a list of races, and parsers from text to the Sport, RaceStartType and
 * PassingTriggerType enums. The lookup builds a SELECT with one argument and passes it, with a
 * CancellationSignal and a RaceCursorTask, to h_2.c. Each save wraps its work in a DaoCallable and
 * either runs it at once or hands it to B_2.K, depending on two checks on the database. The
 * parsers throw IllegalArgumentException on any unknown text.
 */
package app.database;

import android.os.CancellationSignal;

import com.google.android.gms.internal.play_billing.v1_2;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.chat.dao.DeleteStatements;
import app.chat.dao.EntityInserter;
import app.chat.dao.EntityUpdater;
import di.ServiceProvider;
import gd.c_2;
import gd.i_2;
import Ge.B_2;
import nu.veldezo.event_core.data.model.PassingTriggerType;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.data.model.Sport;
import X2.C_2;
import X2.f_2;
import X2.h_2;
import X2.w_2;
import X2.y_2;

public final class RaceDao {
    /**
     * Created on first getValue() through ServiceProvider with the number 24, then reused for the
     * rest of the DAO's life.
     */
    public final Lazy<converters.AppConverters> converters;
    public final w_2 database;
    public final EntityInserter inserter;
    public final DeleteStatements statement;
    public final EntityUpdater updater;

    public RaceDao(w_2 roomDatabase) {
        this.converters = LazyKt.lazy(new ServiceProvider(roomDatabase, 24));
        this.database = roomDatabase;
        // inserter and updater receive this before statement is assigned, so statement is still
        // null while they are being built.
        this.inserter = new EntityInserter(roomDatabase, this, 20);
        this.updater = new EntityUpdater(roomDatabase, this, 5);
        this.statement = new DeleteStatements(roomDatabase, 26);
    }

    public static final PassingTriggerType parsePassingTriggerType(RaceDao raceDao, String str) {
        // getClass() on a null raceDao throws NullPointerException, so a missing DAO fails here
        // before the string is examined.
        raceDao.getClass();
        // A null str throws NullPointerException from hashCode(). The integer comparisons only
        // narrow the choice, and equals confirms the text, so a string with a matching hash but
        // different content still reaches the exception.
        int iHashCode = str.hashCode();
        if (iHashCode != -1294023615) {
            if (iHashCode != 73372635) {
                if (iHashCode == 1071086581 && str.equals("DISTANCE")) {
                    return PassingTriggerType.DISTANCE;
                }
            } else if (str.equals("MIXED")) {
                return PassingTriggerType.MIXED;
            }
        } else if (str.equals("TIMELINE")) {
            return PassingTriggerType.TIMELINE;
        }
        // Matching is exact and case-sensitive: "distance" or " MIXED" is rejected, with the value
        // appended to the message.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    public static final RaceStartType parseRaceStartType(RaceDao raceDao, String str) {
        raceDao.getClass();
        // Only the exact texts GUNTIME and CHIPTIME are accepted; a null str throws
        // NullPointerException from equals.
        if (str.equals("GUNTIME")) {
            return RaceStartType.GUNTIME;
        }
        if (str.equals("CHIPTIME")) {
            return RaceStartType.CHIPTIME;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    public static final Sport parseSport(RaceDao raceDao, String str) {
        Sport sport;
        raceDao.getClass();
        // A switch on a null String throws NullPointerException; any text not listed, including
        // names in a different case, goes to default and throws IllegalArgumentException.
        switch (str) {
            case "ALPINE_SKIING_SNOWBOARD":
                sport = Sport.ALPINE_SKIING_SNOWBOARD;
                break;
            case "CANOE_KAYAK":
                sport = Sport.CANOE_KAYAK;
                break;
            case "CROSS_COUNTRY_SKIING_BIATHLON":
                sport = Sport.CROSS_COUNTRY_SKIING_BIATHLON;
                break;
            case "CYCLING":
                sport = Sport.CYCLING;
                break;
            case "DUATHLON":
                sport = Sport.DUATHLON;
                break;
            case "HANDCYCLE_RACE":
                sport = Sport.HANDCYCLE_RACE;
                break;
            case "HORSE_RACING":
                sport = Sport.HORSE_RACING;
                break;
            case "ICE_SKATING":
                sport = Sport.ICE_SKATING;
                break;
            case "INLINE_SKATING":
                sport = Sport.INLINE_SKATING;
                break;
            case "MOTOR_SPORTS":
                sport = Sport.MOTOR_SPORTS;
                break;
            case "MOUNTAIN_BIKE":
                sport = Sport.MOUNTAIN_BIKE;
                break;
            case "MELLAREL":
                sport = Sport.MELLAREL;
                break;
            case "OBSTACLE_RUN":
                sport = Sport.OBSTACLE_RUN;
                break;
            case "OTHER_SPORTS":
                sport = Sport.OTHER_SPORTS;
                break;
            case "ROWING":
                sport = Sport.ROWING;
                break;
            case "RUNNING":
                sport = Sport.RUNNING;
                break;
            case "SNOWBOARDING":
                sport = Sport.SNOWBOARDING;
                break;
            case "SWIMMING":
                sport = Sport.SWIMMING;
                break;
            case "TRIATHLON":
                sport = Sport.TRIATHLON;
                break;
            case "UNKNOWN":
                sport = Sport.UNKNOWN;
                break;
            case "WALKING":
                sport = Sport.WALKING;
                break;
            case "WHEELCHAIR_RACE":
                sport = Sport.WHEELCHAIR_RACE;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
        return sport;
    }

    public final Object findRaceById(long raceId, c_2 continuationImpl) {
        TreeMap treeMap = y_2.i;
        // The SQL has a single placeholder, and raceId is passed to z with index 1, its position.
        y_2 sqlQueryAcquire = h_2.a(1, "SELECT * FROM race WHERE id=?");
        sqlQueryAcquire.z(1, raceId);
        // A new CancellationSignal is made for each lookup and passed, with the task and the
        // caller's continuation, to h_2.c, whose result is returned unchanged.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The number 4 is the task's kind; the task gets this DAO and the prepared query.
        RaceCursorTask raceCursorTask = new RaceCursorTask(this, sqlQueryAcquire, 4);
        return h_2.c(this.database, cancellationSignal, raceCursorTask, continuationImpl);
    }

    public final Object saveRace(Race race, c_2 continuationImpl) {
        DaoCallable daoCallable = new DaoCallable(7, this, race);
        w_2 roomDatabase = this.database;
        // The DaoCallable runs directly on the calling thread only when both n() and k() return
        // true; otherwise it is wrapped in f_2 and passed to B_2.K, with a context derived from
        // the caller's continuation context and the database.
        if (!roomDatabase.n() || !roomDatabase.k()) {
            Object objWithContext = B_2.K(v1_2.i(continuationImpl.getContext(), C_2.a, roomDatabase), new f_2(daoCallable, null), continuationImpl);
            // If B_2.K suspends, COROUTINE_SUSPENDED is handed back so that the caller suspends
            // too; any other result is replaced by Unit, since the save yields no value.
            return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : Unit.INSTANCE;
        }
        daoCallable.call();
        return Unit.INSTANCE;
    }

    public final Object saveRaces(ArrayList arrayList, i_2 suspendLambda) {
        // Dispatch works as in saveRace; this kind 9 callable gets the list first and this DAO
        // second, the reverse of saveRace's argument order.
        DaoCallable daoCallable = new DaoCallable(9, arrayList, this);
        w_2 roomDatabase = this.database;
        if (!roomDatabase.n() || !roomDatabase.k()) {
            Object objWithContext = B_2.K(v1_2.i(suspendLambda.getContext(), C_2.a, roomDatabase), new f_2(daoCallable, null), suspendLambda);
            return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : Unit.INSTANCE;
        }
        daoCallable.call();
        return Unit.INSTANCE;
    }

    // The instance forms the race cursor reader calls
    public final PassingTriggerType parsePassingTriggerType(String str) {
        return parsePassingTriggerType(this, str);
    }

    public final RaceStartType parseRaceStartType(String str) {
        return parseRaceStartType(this, str);
    }

    public final Sport parseSport(String str) {
        return parseSport(this, str);
    }
}
