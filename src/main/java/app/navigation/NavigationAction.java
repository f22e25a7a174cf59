package app.navigation;

import androidx.navigation.NavDirections;

/**
 * A navigation action with its action id and argument bundle, as the generated Directions classes
 * build them; it is a NavDirections so a NavController can navigate with it.
 */
public interface NavigationAction extends NavDirections {
}
