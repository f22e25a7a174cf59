/*
 * Stand-in for the social SDK's event filter (the SDK is not served), as
 * app/dispatch/ListenerDispatcher.kt enables it: the event names loaded from the app settings
 * (none until settings arrive) and whether filtering is on.
 */
package integrity;

import java.util.Collections;
import java.util.Set;

public final class EventFilterManager {
    public static final EventFilterManager INSTANCE = new EventFilterManager();
    public static boolean enabled;
    public static Set<String> entries = Collections.emptySet();

    private EventFilterManager() {
    }
}
