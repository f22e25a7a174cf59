/*
 * Reports the source class for each of three shared period and duration converters. The class is
 * chosen by a kind code fixed at construction, and the other methods are inherited from the
 * superclass.
 */
package app.datetime;

import weather.ui.BundleFactory;

import org.joda.time.base.BaseSingleFieldPeriod;

import time.ReadableDuration;
import time.ReadablePeriod;

public final class PeriodConverter extends BundleFactory {
    public static final PeriodConverter PERIOD_FIELD_CONVERTER = new PeriodConverter(0);
    public static final PeriodConverter DURATION_CONVERTER = new PeriodConverter(1);
    public static final PeriodConverter PERIOD_CONVERTER = new PeriodConverter(2);
    // Selects which kind of source object this converter handles
    public final int kind;

    public PeriodConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getValueType() {
        switch(this.kind) {
            case 0:
                return ReadablePeriod.class;
            case 1:
                return ReadableDuration.class;
            default:
                // Kind 2 and any other value fall through to BaseSingleFieldPeriod.
                return BaseSingleFieldPeriod.class;
        }
    }
}
