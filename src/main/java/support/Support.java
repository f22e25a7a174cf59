package support;

import android.os.Bundle;

/**
 * Helpers of the generated navigation argument and direction classes, under the name the tracking
 * map's arguments import; the same helpers as app.util.HashCombiner, which does the work.
 */
public final class Support {
    private Support() {
    }

    /**
     * Sets the class loader of the bundle to that of the args class, as the generated fromBundle
     * does, and tells whether the bundle holds the key.
     */
    public static boolean hasBundleKey(Bundle bundle, String name, Class<?> argsClass, String key) {
        return app.util.HashCombiner.hasArgument(bundle, name, argsClass, key);
    }

    /** Starts a toString text: prefix, the first value, then the separator before the next field. */
    public static StringBuilder builderWithLong(long value, String prefix, String separator) {
        return app.util.HashCombiner.beginToString(value, prefix, separator);
    }

    /** The three parts of a toString text in order. */
    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
