package app.navigation;

import androidx.navigation.NavArgs;

/**
 * A destination's argument class, as the generated Args classes implement it: a NavArgs, so the
 * navArgs() delegate can read it from the fragment's arguments.
 */
public interface NavigationArgs extends NavArgs {
}
