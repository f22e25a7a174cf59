/*
 * A base for partial dates that assumes the concrete object is a LocalDate with exactly three
 * field indices. equals and hashCode walk indices 0 to 2, using f(i) and getFieldType(i), then
 * fold in d(). getFieldType asks the subclass's getField for that index and d().
 */
package app.time;

import datetime.Chronology;
import datetime.DateTimeField;
import datetime.ReadablePartial;

import org.joda.time.DateTimeFieldType;
import org.joda.time.LocalDate;

import util.DensityUtils;

public abstract class AbstractPartial implements ReadablePartial, Comparable {
    private static final long serialVersionUID = 276453175381783L;

    public AbstractPartial() {}

    public final DateTimeFieldType getFieldType(int i10) {
        // Casts this to LocalDate, so other subclasses throw ClassCastException here.
        return getField(i10, ((LocalDate) this).d()).getType();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadablePartial)) {
            return false;
        }
        ReadablePartial readablePartial = (ReadablePartial) obj;
        // The other ReadablePartial is also cast to LocalDate and AbstractPartial, so other
        // partial types throw rather than return false.
        for (int i10 = 0; i10 < 3; i10++) {
            LocalDate localDate = (LocalDate) this;
            // Field types are compared by reference, not with equals.
            if (localDate.f(i10) != ((LocalDate) readablePartial).f(i10) || getFieldType(i10) != ((AbstractPartial) readablePartial).getFieldType(i10)) {
                return false;
            }
        }
        return DensityUtils.equal(((LocalDate) this).d(), ((LocalDate) readablePartial).d());
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i10 = 157;
        for (int i11 = 0; i11 < 3; i11++) {
            // Each step applies i10 = type hash + (f(i) + i10 * 23) * 23, starting from 157.
            i10 = getFieldType(i11).hashCode() + ((((LocalDate) this).f(i11) + (i10 * 23)) * 23);
        }
        return ((LocalDate) this).d().hashCode() + i10;
    }

    public abstract DateTimeField getField(int i10, Chronology chronology);

    public AbstractPartial(int i) {}
}
