/*
 * Holds the live-tracking setup screen's views. inflate reads the layout and hands its root to
 * bind, which looks up the scroll view, the bottom bar and the close button by id through find.
 * bind keeps those views together with the root in one binding. The root must be a
 * ConstraintLayout, and getContainer hands out that same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile_setup_live_tracking.xml: the views its screen uses, looked up by id. */
public final class ProfileSetupLiveTrackingBinding implements ViewBinding {
   private final androidx.constraintlayout.widget.ConstraintLayout rootView;
   public final android.widget.ScrollView scroll;
   public final android.widget.LinearLayout bottom;
   public final nu.veldezo.event_core.components.EventActionButton close;

   public ProfileSetupLiveTrackingBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ScrollView scroll, android.widget.LinearLayout bottom, nu.veldezo.event_core.components.EventActionButton close) {
      this.rootView = rootView;
      this.scroll = scroll;
      this.bottom = bottom;
      this.close = close;
   }

   @Override
   public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
   }

   public static ProfileSetupLiveTrackingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is always inflated unattached, so the parent only supplies layout params. With
    * attachToParent true the view is then added by hand, which needs a non-null parent or addView
    * throws a NullPointerException.
    */
   public static ProfileSetupLiveTrackingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_profile_setup_live_tracking, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ProfileSetupLiveTrackingBinding bind(View rootView) {
      android.widget.ScrollView scroll = find(rootView, R.id.scroll);
      android.widget.LinearLayout bottom = find(rootView, R.id.bottom);
      nu.veldezo.event_core.components.EventActionButton close = find(rootView, R.id.close);
      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example a child of the layout rather than its root.
      return new ProfileSetupLiveTrackingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, scroll, bottom, close);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById checks rootView itself and then its descendants, so it returns the first view
      // in that tree that carries the id.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }

   // The view that takes the system bar insets (app/lambda/ListenerAdapter)
   public android.view.View getContainer() {
      return getRoot();
   }
}
