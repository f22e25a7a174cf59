/*
 * Stand-in for the social SDK's parameter filter (the SDK is not served), as
 * app/dispatch/ListenerDispatcher.kt enables it: load(config) reads the parameter names to filter
 * out; it is on when any rule is loaded.
 */
package integrity;

import java.util.LinkedHashSet;
import java.util.Set;
import org.json.JSONArray;

public final class ParameterFilterManager {
    public static final ParameterFilterManager INSTANCE = new ParameterFilterManager();
    public static boolean enabled;
    public static final Set<String> parameterRules = new LinkedHashSet<>();
    public static final Set<String> valueRules = new LinkedHashSet<>();

    private ParameterFilterManager() {
    }

    public void load(JSONArray config) {
        parameterRules.clear();
        if (config == null) return;
        for (int i = 0; i < config.length(); i++) parameterRules.add(config.optString(i));
    }
}
