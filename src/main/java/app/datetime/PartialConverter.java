package app.datetime;

import java.util.Date;

import time.Chronology;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.b_2;

/**
 * Adds extraction of field values and choice of a chronology for a source object in a given zone.
 */
public interface PartialConverter extends Converter {
    int[] getValues(LocalDate localDate, Date date, Chronology chronology, b_2 formatter);

    Chronology toChronology(Date date, DateTimeZone dateTimeZone);
}
