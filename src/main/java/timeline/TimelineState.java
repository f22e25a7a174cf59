package timeline;

import android.os.Bundle;

/**
 * Helpers of the generated navigation argument classes of the PIN code screen.
 */
public final class TimelineState {
    private TimelineState() {
    }

    /**
     * Sets the class loader of the bundle to that of the args class, as the generated fromBundle
     * does, and tells whether the bundle holds the key.
     */
    public static boolean containsArgument(Bundle bundle, String name, Class<?> argsClass, String key) {
        if (bundle == null) {
            throw new NullPointerException("Parameter specified as non-null is null: method fromBundle, parameter " + name);
        }
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** Navigates along the action with the given id from the controller's current destination. */
    public static void navigate(int actionId, androidx.navigation.NavController navController) {
        navController.navigate(actionId);
    }
}
