package navigation;

/** A screen's navigation arguments (read with navArgs(), built from the destination's bundle). */
public interface FragmentArgs extends androidx.navigation.NavArgs {
}
