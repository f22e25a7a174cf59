/*
 * Gives the main screen's code typed access to its background image, bottom navigation, centre
 * button frame, fab icon, navigation host and progress bar. inflate creates the tree and passes it
 * to bind. bind resolves the six ids through find in a fixed order, and the first absent one
 * throws, naming its id, before any binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of activity_main.xml: the views the main shell uses, looked up by id. */
public final class ActivityMainBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ImageView background;
   public final BottomNavigationView bottomNavigation;
   public final FrameLayout centerButton;
   public final ImageView fabIcon;
   public final FragmentContainerView navhost;
   public final ProgressBar progress;

   private ActivityMainBinding(ConstraintLayout rootView, ImageView background, BottomNavigationView bottomNavigation, FrameLayout centerButton, ImageView fabIcon, FragmentContainerView navhost, ProgressBar progress) {
      this.rootView = rootView;
      this.background = background;
      this.bottomNavigation = bottomNavigation;
      this.centerButton = centerButton;
      this.fabIcon = fabIcon;
      this.navhost = navhost;
      this.progress = progress;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the returned view is the layout root that bind expects. If
      // attachToParent is true and parent is null, addView throws a NullPointerException.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityMainBinding bind(View rootView) {
      ImageView background = find(rootView, R.id.background);
      BottomNavigationView bottomNavigation = find(rootView, R.id.bottomNavigation);
      FrameLayout centerButton = find(rootView, R.id.centerButton);
      ImageView fabIcon = find(rootView, R.id.fabIcon);
      FragmentContainerView navhost = find(rootView, R.id.navhost);
      ProgressBar progress = find(rootView, R.id.progress);
      // The cast to ConstraintLayout throws ClassCastException if bind is handed a view of another
      // type, such as the root of a different layout.
      return new ActivityMainBinding((ConstraintLayout) rootView, background, bottomNavigation, centerButton, fabIcon, navhost, progress);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // Checks rootView's own id first, so an id on the root returns the root without a tree
      // search. findViewById would also match the root itself, so the check only skips that call.
      // The unchecked cast leaves type errors to the assignment in bind, where a mismatched view
      // throws ClassCastException.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
