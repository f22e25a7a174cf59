package util;

import android.os.Bundle;

/**
 * Helpers of the generated navigation argument and direction classes.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** Starts a toString text: prefix, the first value, then the separator before the next field. */
    public static StringBuilder builderOf(long value, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        return builder;
    }

    /**
     * Sets the class loader of the bundle to that of the args class, as the generated fromBundle
     * does, and tells whether the bundle holds the key.
     */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        if (bundle == null) {
            throw new NullPointerException("Parameter specified as non-null is null: method fromBundle, parameter " + name);
        }
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
