package navigation;

/**
 * A destination's arguments (androidx.navigation.NavArgs), under the short name the participant
 * detail and PIN code arguments implement.
 */
public interface NavArgs extends androidx.navigation.NavArgs {
}
