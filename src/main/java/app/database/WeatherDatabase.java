/*
 * Groups four WeatherEntityInserter instances over one database with a lazily created converters
 * object. It also converts weather enums to and from their stored text. Conditions convert both
 * ways using names identical to the enum constants, while alert severity is only read from text
 * here. Unknown text throws IllegalArgumentException with the rejected value in the message.
 */
package app.database;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import nu.veldezo.event_core.data.model.WeatherAlertSeverity;
import nu.veldezo.event_core.data.model.WeatherCondition;

import app.converters.AppConverters;

public final class WeatherDatabase {
    public final X2.w_2 database;

    public final Lazy weatherDaoLazy;

    public final WeatherEntityInserter firstDao;
    public final WeatherEntityInserter secondDao;
    public final WeatherEntityInserter thirdDao;
    public final WeatherEntityInserter fourthDao;

    public WeatherDatabase(X2.w_2 database) {
        // DatabaseProvider with 1 runs only on the first getWeatherDao call. Later calls return
        // that same instance.
        weatherDaoLazy = LazyKt.lazy(new DatabaseProvider(database, 1));
        this.database = database;
        // Each of the four inserters gets this object and a distinct index from 0 to 3.
        firstDao = new WeatherEntityInserter(database, this, 0);
        secondDao = new WeatherEntityInserter(database, this, 1);
        thirdDao = new WeatherEntityInserter(database, this, 2);
        fourthDao = new WeatherEntityInserter(database, this, 3);
    }

    public final AppConverters getWeatherDao() {
        // The cast expects the lazy value to be an AppConverters; any other type throws
        // ClassCastException here.
        return (AppConverters) weatherDaoLazy.getValue();
    }

    public static final WeatherCondition toWeatherCondition(WeatherDatabase dao, String value) {
        // Lookups are exact and case-sensitive: "RAIN" gives RAIN, while "Rain" or " RAIN" throws.
        // A null value throws NullPointerException from the switch.
        switch (value) {
            case "CLEAR": return WeatherCondition.CLEAR;
            case "CLOUDY": return WeatherCondition.CLOUDY;
            case "FOGGY": return WeatherCondition.FOGGY;
            case "HAZE": return WeatherCondition.HAZE;
            case "MOSTLY_CLEAR": return WeatherCondition.MOSTLY_CLEAR;
            case "MOSTLY_CLOUDY": return WeatherCondition.MOSTLY_CLOUDY;
            case "PARTLY_CLOUDY": return WeatherCondition.PARTLY_CLOUDY;
            case "SMOKY": return WeatherCondition.SMOKY;
            case "RAIN": return WeatherCondition.RAIN;
            case "DRIZZLE": return WeatherCondition.DRIZZLE;
            case "SNOW": return WeatherCondition.SNOW;
            case "WINDY": return WeatherCondition.WINDY;
            case "THUNDERSTORM": return WeatherCondition.THUNDERSTORM;
            case "HAIL": return WeatherCondition.HAIL;
            case "ISOLATED_THUNDERSTORMS": return WeatherCondition.ISOLATED_THUNDERSTORMS;
            case "STRONG_STORMS": return WeatherCondition.STRONG_STORMS;
            case "BLOWING_DUST": return WeatherCondition.BLOWING_DUST;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public static final String weatherConditionToString(WeatherDatabase dao, WeatherCondition value) {
        // Each constant yields its own name, so written text reads back through toWeatherCondition
        // to the same constant, e.g. HAZE to "HAZE" to HAZE. A null value throws
        // NullPointerException at the switch.
        switch (value) {
            case CLEAR: return "CLEAR";
            case CLOUDY: return "CLOUDY";
            case FOGGY: return "FOGGY";
            case HAZE: return "HAZE";
            case MOSTLY_CLEAR: return "MOSTLY_CLEAR";
            case MOSTLY_CLOUDY: return "MOSTLY_CLOUDY";
            case PARTLY_CLOUDY: return "PARTLY_CLOUDY";
            case SMOKY: return "SMOKY";
            case RAIN: return "RAIN";
            case DRIZZLE: return "DRIZZLE";
            case SNOW: return "SNOW";
            case WINDY: return "WINDY";
            case THUNDERSTORM: return "THUNDERSTORM";
            case HAIL: return "HAIL";
            case ISOLATED_THUNDERSTORMS: return "ISOLATED_THUNDERSTORMS";
            case STRONG_STORMS: return "STRONG_STORMS";
            case BLOWING_DUST: return "BLOWING_DUST";
            // Reached only by a constant not listed in the cases above.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public static final WeatherAlertSeverity toWeatherAlertSeverity(WeatherDatabase dao, String value) {
        // UNKNOWN is an accepted stored value with its own constant, so only text outside these
        // five uppercase names throws, e.g. "Severe".
        switch (value) {
            case "SEVERE": return WeatherAlertSeverity.SEVERE;
            case "EXTREME": return WeatherAlertSeverity.EXTREME;
            case "MINOR": return WeatherAlertSeverity.MINOR;
            case "MODERATE": return WeatherAlertSeverity.MODERATE;
            case "UNKNOWN": return WeatherAlertSeverity.UNKNOWN;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
