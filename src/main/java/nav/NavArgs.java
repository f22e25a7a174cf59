package nav;

/**
 * A destination's arguments (androidx.navigation.NavArgs), under the short name the onboarding
 * arguments implement.
 */
public interface NavArgs extends androidx.navigation.NavArgs {
}
