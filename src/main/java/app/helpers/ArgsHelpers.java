package app.helpers;

import android.os.Bundle;

/** Helpers of the navigation argument classes: key checks of a bundle and their toString text. */
public final class ArgsHelpers {
    private ArgsHelpers() {
    }

    /** Whether [bundle] holds [key]; the class loader of [argsClass] reads it (so parcelables resolve). */
    public static boolean containsKey(Bundle bundle, String bundleName, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** A builder holding [prefix], the value and [suffix], to which the next field is appended. */
    public static StringBuilder stringBuilderOf(long value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
