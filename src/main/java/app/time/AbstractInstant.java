/*
 * A base for instants whose subclasses supply getMillis and getChronology, from which ordering,
 * equality, hashing and conversions are built. compareTo looks only at milliseconds, while equals
 * also requires matching chronologies. Two values can therefore compare as 0 yet be unequal.
 */
package app.time;

import datetime.Chronology;

import org.joda.time.DateTime;
import org.joda.time.Instant;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.v_2;

import util.DensityUtils;

public abstract class AbstractInstant implements Comparable {
    public AbstractInstant() {}

    public abstract Chronology getChronology();

    public abstract long getMillis();

    public DateTime toDateTime() {
        // This cast assumes the concrete class is a BaseDateTime, or it throws ClassCastException.
        // Only the chronology's zone is carried into the new DateTime.
        BaseDateTime baseDateTime = (BaseDateTime) this;
        return new DateTime(baseDateTime.getMillis(), baseDateTime.getChronology().getZone());
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // A non-AbstractInstant argument throws ClassCastException, and null fails at getMillis.
        AbstractInstant abstractInstant = (AbstractInstant) obj;
        if (this == abstractInstant) {
            return 0;
        }
        long millis = abstractInstant.getMillis();
        long millis2 = getMillis();
        if (millis2 == millis) {
            return 0;
        }
        // For example, this at 1000 ms and the other at 2000 ms gives -1, while 3000 against 2000
        // gives 1.
        return millis2 < millis ? -1 : 1;
    }

    public Instant toInstant() {
        return new Instant(getMillis());
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AbstractInstant)) {
                return false;
            }
            AbstractInstant abstractInstant = (AbstractInstant) obj;
            // Millis must match and the chronologies must pass DensityUtils.equal. Otherwise the
            // result is false.
            if (getMillis() != abstractInstant.getMillis() || !DensityUtils.equal(getChronology(), abstractInstant.getChronology())) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // XORs the high and low 32 bits of millis into one int, then adds the chronology hash.
        return getChronology().hashCode() + ((int) (getMillis() ^ (getMillis() >>> 32)));
    }

    public String toString() {
        return v_2.E.b(this);
    }

    public AbstractInstant(int i) {}
}
