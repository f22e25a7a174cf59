/*
 * Converts several kinds of source object (Calendar, Date, Long, null, instants, partials and
 * strings) into milliseconds, chronologies and field values. It does this by switching on a kind
 * code fixed at construction. The seven shared constants each carry one kind, so a single class
 * serves every source type. Each method handles the kinds it knows and passes the rest to the
 * superclass. Source objects arrive through Date-typed parameters and are cast to their real type
 * inside each case, so a caller must pass an object that matches the converter's kind.
 */
package app.datetime;

import weather.ui.BundleFactory;

import app.time.AbstractInstant;

import time.Chronology;
import time.ChronologyHolder;
import time.DateTimeField;
import time.ReadablePartial;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeZone;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.LocalDate;
import org.joda.time.chrono.BaseChronology;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.b_2;
import org.joda.time.format.v_2;

public final class ConverterType extends BundleFactory implements PartialConverter {
    /**
     * Kinds 0 to 6 match the cases in the methods below, and getValueType shows which source class
     * each kind expects.
     */
    public static final ConverterType CALENDAR_CONVERTER = new ConverterType(0);
    public static final ConverterType DATE_CONVERTER = new ConverterType(1);
    public static final ConverterType LONG_CONVERTER = new ConverterType(2);
    public static final ConverterType NULL_CONVERTER = new ConverterType(3);
    public static final ConverterType READABLE_INSTANT_CONVERTER = new ConverterType(4);
    public static final ConverterType READABLE_PARTIAL_CONVERTER = new ConverterType(5);
    public static final ConverterType STRING_CONVERTER = new ConverterType(6);
    // Selects which kind of source object this converter handles
    public final int kind;

    public ConverterType(int kind) {
        this.kind = kind;
    }

    @Override
    public int[] getValues(LocalDate localDate, Date date, Chronology chronology, b_2 formatter) {
        // Only the string kind computes values here.
        switch(this.kind) {
            case 6:
                // A zone set on the formatter replaces the chronology's own zone before parsing,
                // so the fields are read in that zone.
                DateTimeZone dateTimeZone = formatter.d;
                if(dateTimeZone != null) {
                    chronology = chronology.withZone(dateTimeZone);
                }
                // The Date parameter actually carries the string. Parsing gives an instant in
                // milliseconds, and the three field values are then read from that instant.
                long millis = formatter.e(chronology).a((String) (Object) date);
                BaseChronology baseChronology = (BaseChronology) chronology;
                int count = 3;
                int[] values = new int[3];
                for(int i = 0; i < count; ++i) {
                    // Each field index is resolved against the chronology and read at the parsed
                    // instant, so the array follows the partial's field order.
                    values[i] = localDate.b(i).b(baseChronology).c(millis);
                }
                return values;
            default:
                return super.getValues(localDate, date, chronology, formatter);
        }
    }

    @Override
    public Chronology toChronology(Date date, DateTimeZone dateTimeZone) {
        switch(this.kind) {
            case 0:
                // The calendar is tested by class name: a Buddhist calendar gets a Buddhist
                // chronology, and every other calendar gets ISO, both in the requested zone.
                if(date.getClass().getName().endsWith(".BuddhistCalendar")) {
                    return BuddhistChronology.T(dateTimeZone);
                }
                return ISOChronology.U(dateTimeZone);
            case 1:
            case 2:
            case 3:
            default:
                return super.toChronology(date, dateTimeZone);
            case 4:
                // An instant keeps its own chronology and is moved only when its zone differs from
                // the requested one. ISO in that zone replaces a missing chronology or a null
                // result from withZone.
                Chronology chronology = ((AbstractInstant) (Object) date).getChronology();
                if(chronology == null) {
                    chronology = ISOChronology.U(dateTimeZone);
                } else if(chronology.getZone() != dateTimeZone && (chronology = chronology.withZone(dateTimeZone)) == null) {
                    chronology = ISOChronology.U(dateTimeZone);
                }
                return chronology;
            case 5:
                // A partial with no chronology falls back to ISOChronology.T(), and the requested
                // zone is applied to whichever chronology is chosen.
                Chronology partialChronology = ((LocalDate) (ReadablePartial) date).d();
                AtomicReference holderReference = ChronologyHolder.reference;
                if(partialChronology == null) {
                    partialChronology = ISOChronology.T();
                }
                return partialChronology.withZone(dateTimeZone);
        }
    }

    @Override
    public Class getValueType() {
        switch(this.kind) {
            case 0:
                return Calendar.class;
            case 1:
                return Date.class;
            case 2:
                return Long.class;
            case 3:
                // The null kind has no source class, so it returns null instead of a Class.
                return null;
            case 4:
                return AbstractInstant.class;
            case 5:
                return ReadablePartial.class;
            default:
                // Kind 6 and any unlisted kind both report String.
                return String.class;
        }
    }

    @Override
    public long getMillis(Date date, Chronology chronology) {
        switch(this.kind) {
            case 0:
                // Goes from the Calendar to its Date through getTime(), and then to epoch
                // milliseconds.
                return ((Calendar) (Object) date).getTime().getTime();
            case 1:
                return date.getTime();
            case 2:
                // The value is auto-unboxed, so a null Long here throws NullPointerException.
                return (Long) (Object) date;
            case 3:
            case 5:
                return super.getMillis(date, chronology);
            case 4:
                return ((AbstractInstant) (Object) date).getMillis();
            case 6:
                String str = (String) (Object) date;
                // Parses with the shared v_2.e0 formatter bound to the given chronology. Unlike
                // getValues, this path applies no zone taken from a formatter.
                return v_2.e0.e(chronology).a(str);
            default:
                return super.getMillis(date, chronology);
        }
    }

    @Override
    public int[] validate(LocalDate localDate, Date date, Chronology chronology) {
        switch(this.kind) {
            case 5:
                // Only partial sources are validated here, and other kinds go to the superclass.
                ReadablePartial partial = (ReadablePartial) date;
                int count = 3;
                int[] values = new int[3];
                for(int i = 0; i < count; ++i) {
                    // Reads from the source partial the value of the field type that the target
                    // holds at index i.
                    values[i] = ((LocalDate) partial).c(localDate.b(i));
                }
                // Check each value against the field's absolute bounds
                for(int i_1 = 0; i_1 < count; ++i_1) {
                    int value = values[i_1];
                    DateTimeField field = localDate.a(i_1, localDate.d());
                    if(value < field.getMinimumValue()) {
                        // The exception carries only the bound that was broken, and the other
                        // bound is passed as null.
                        throw new IllegalFieldValueException(field.getType(), Integer.valueOf(value), Integer.valueOf(field.getMinimumValue()), null);
                    }
                    if(value > field.getMaximumValue()) {
                        throw new IllegalFieldValueException(field.getType(), Integer.valueOf(value), null, Integer.valueOf(field.getMaximumValue()));
                    }
                }
                // Check each value against the bounds implied by the other values
                for(int i_2 = 0; i_2 < count; ++i_2) {
                    int value = values[i_2];
                    DateTimeField field = localDate.a(i_2, localDate.d());
                    // This pass runs only after every value has passed its absolute bounds. For
                    // example, a day-of-month of 31 passes the absolute check but fails here when
                    // the other values name a 30-day month.
                    if(value < field.getMinimumValue(localDate, values)) {
                        throw new IllegalFieldValueException(field.getType(), Integer.valueOf(value), Integer.valueOf(field.getMinimumValue(localDate, values)), null);
                    }
                    if(value > field.getMaximumValue(localDate, values)) {
                        throw new IllegalFieldValueException(field.getType(), Integer.valueOf(value), null, Integer.valueOf(field.getMaximumValue(localDate, values)));
                    }
                }
                return values;
            default:
                return super.validate(localDate, date, chronology);
        }
    }
}
