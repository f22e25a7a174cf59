package app.ticker;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * The ticker banners of the timetable and map screens as their compiled content calls them (an
 * explicit composer and the changed/default flags): a highlight, or a race with its place and
 * distance. [duration] is how long it stays, in milliseconds. A set bit of [defaults] (the
 * compiled form of a parameter left out) gives [alpha], the bar's opacity, its default: opaque.
 */
public final class TickerBanner {
    private TickerBanner() {
    }

    public static void showHighlight(Object highlight, Object duration, Function0 onRemove, float alpha, Composer composer, int changed, int defaults) {
        if ((defaults & 8) != 0) alpha = 1f;
        long millis = duration instanceof Number ? ((Number) duration).longValue() : 0L;
        // A race's highlight shows its name and subtitle.
        if (highlight instanceof app.display.RaceHighlight) {
            app.display.RaceHighlight raceHighlight = (app.display.RaceHighlight) highlight;
            TickerBannerContentKt.TickerBannerContent(raceHighlight.getName(), raceHighlight.getSubtitle(), millis, alpha, onRemove, composer, 0);
            return;
        }
        TickerBannerContentKt.TickerBannerContent(String.valueOf(highlight), null, millis, alpha, onRemove, composer, 0);
    }

    public static void showRace(String raceName, String city, String distance, long duration, float alpha, Function0 onRemove, Composer composer, int changed, int defaults) {
        if ((defaults & 16) != 0) alpha = 1f;
        String subtitle = city == null || city.isEmpty() ? distance : city + " · " + distance;
        TickerBannerContentKt.TickerBannerContent(raceName, subtitle, duration, alpha, onRemove, composer, 0);
    }
}
