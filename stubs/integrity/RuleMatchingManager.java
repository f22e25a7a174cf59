/* Stand-in for the social SDK's event rule matching (the SDK is not served): whether it is on; initialize() loads no rules. */
package integrity;

public final class RuleMatchingManager {
    public static final RuleMatchingManager INSTANCE = new RuleMatchingManager();
    public static boolean enabled;

    private RuleMatchingManager() {
    }

    public void initialize() {
    }
}
