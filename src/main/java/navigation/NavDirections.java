package navigation;

/**
 * A navigation action with its arguments, under the name the generated directions classes of the
 * tracking map implement: the navigation library's NavDirections.
 */
public interface NavDirections extends androidx.navigation.NavDirections {
}
