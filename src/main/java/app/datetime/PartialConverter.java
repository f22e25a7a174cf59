/*
 * Adds two operations to Converter: reading field values from a source object, and choosing a
 * chronology for it in a given time zone.
 */
package app.datetime;

import java.util.Date;

import org.joda.time.Chronology;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;

public interface PartialConverter extends Converter {
    int[] getValues(LocalDate localDate, Date date, Chronology chronology, DateTimeFormatter formatter);

    Chronology toChronology(Date date, DateTimeZone dateTimeZone);
}
