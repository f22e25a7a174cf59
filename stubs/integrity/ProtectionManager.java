/* Stand-in for the social SDK's data protection (the SDK is not served): its config from the app settings and whether it is on. */
package integrity;

import org.json.JSONObject;

public final class ProtectionManager {
    public static final ProtectionManager INSTANCE = new ProtectionManager();
    public static boolean enabled;
    public static JSONObject config;

    private ProtectionManager() {
    }
}
