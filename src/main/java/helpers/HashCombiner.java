package helpers;

import android.os.Bundle;

/**
 * Helpers of the generated navigation argument classes.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /**
     * Whether the arguments bundle holds the key; the bundle reads with the class loader of the
     * arguments class, so parcelable values resolve.
     */
    public static boolean hasArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        if (bundle == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
