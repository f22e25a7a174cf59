/*
 * Turns stored text back into RankingStatus and TimingType values, and holds the database with an
 * insert adapter and two DeleteQuery objects built from it. The static converters take an
 * EnumConverters first but read only the string; the instance methods pass this.
 * EventDeleteCallable's non-zero variant binds an event id to updateAdapter and runs it.
 */
package app.database;

import app.chat.dao.MultiEntityInsertAdapter;
import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.TimingType;

public final class EnumConverters {
    public final X2.w_2 database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final DeleteQuery deleteAdapter;
    public final DeleteQuery updateAdapter;

    public EnumConverters(X2.w_2 database) {
        super();
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, this);
        this.deleteAdapter = new DeleteQuery(database, 3);
        this.updateAdapter = new DeleteQuery(database, 4);
    }

    /**
     * Matching is exact and case-sensitive. "UNOFFICIAL" gives UNOFFICIAL, while "official" throws
     * IllegalArgumentException with the value appended. A null str throws NullPointerException at
     * the first equals.
     */
    public static final RankingStatus toRankingStatus(EnumConverters converters, String str) {
        if (str.equals("OFFICIAL")) {
            return RankingStatus.OFFICIAL;
        }
        if (!str.equals("UNOFFICIAL")) {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
        return RankingStatus.UNOFFICIAL;
    }

    public static final TimingType toTimingType(EnumConverters converters, String str) {
        // The hash comparison only narrows the candidates, because each return also needs equals
        // on the full name. A string that merely shares a hash code with "GUNTIME" therefore still
        // reaches the exception below.
        int hashCode = str.hashCode();
        if (hashCode != -1848651495) {
            if (hashCode != 719174942) {
                if (hashCode == 1096339437 && str.equals("GUNTIME")) {
                    return TimingType.GUNTIME;
                }
            } else if (str.equals("RACETIME")) {
                return TimingType.RACETIME;
            }
        } else if (str.equals("CHIPTIME")) {
            return TimingType.CHIPTIME;
        }
        // Reached for any unmatched text; for example "GUN_TIME" gives a message ending in ":
        // GUN_TIME".
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    // The instance forms the ranking query calls
    public final RankingStatus toRankingStatus(String str) {
        return toRankingStatus(this, str);
    }

    public final TimingType toTimingType(String str) {
        return toTimingType(this, str);
    }
}
