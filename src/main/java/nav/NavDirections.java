package nav;

/**
 * A navigation action with its arguments (androidx.navigation.NavDirections), under the short name
 * the onboarding directions implement.
 */
public interface NavDirections extends androidx.navigation.NavDirections {
}
