/*
 * Binds the GPS setup layout: a scroll view root holding a content block, status and description
 * texts, two signal images, and the enable and skip buttons. bind resolves every view through find
 * before constructing, so a layout missing any of them fails with a NullPointerException naming
 * that id. getActionButton hands out the enable button under a second name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile_setup_gps.xml: the views its screen uses, looked up by id. */
public final class FragmentProfileSetupGpsBinding implements ViewBinding {
   private final android.widget.ScrollView rootView;
   public final androidx.constraintlayout.widget.ConstraintLayout content;
   public final nu.veldezo.event_core.components.EventButton enableGpsButton;
   public final android.widget.TextView gpsDescription;
   public final android.widget.TextView gpsStatus;
   public final android.widget.ImageView signalCircle;
   public final android.widget.ImageView signalIcon;
   public final nu.veldezo.event_core.components.EventButton skipButton;

   /**
    * Public and unchecked: it stores whatever it is given, so code calling it directly instead of
    * bind must supply the real, non-null views itself.
    */
   public FragmentProfileSetupGpsBinding(android.widget.ScrollView rootView, androidx.constraintlayout.widget.ConstraintLayout content, nu.veldezo.event_core.components.EventButton enableGpsButton, android.widget.TextView gpsDescription, android.widget.TextView gpsStatus, android.widget.ImageView signalCircle, android.widget.ImageView signalIcon, nu.veldezo.event_core.components.EventButton skipButton) {
      this.rootView = rootView;
      this.content = content;
      this.enableGpsButton = enableGpsButton;
      this.gpsDescription = gpsDescription;
      this.gpsStatus = gpsStatus;
      this.signalCircle = signalCircle;
      this.signalIcon = signalIcon;
      this.skipButton = skipButton;
   }

   /** The enableGpsButton view under the name the screen reads it by. */
   public nu.veldezo.event_core.components.EventButton getActionButton() {
      return enableGpsButton;
   }

   @Override
   public android.widget.ScrollView getRoot() {
      return rootView;
   }

   public static FragmentProfileSetupGpsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentProfileSetupGpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params during inflation but is not attached to; the addView
      // below runs only when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_profile_setup_gps, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentProfileSetupGpsBinding bind(View rootView) {
      androidx.constraintlayout.widget.ConstraintLayout content = find(rootView, R.id.content);
      nu.veldezo.event_core.components.EventButton enableGpsButton = find(rootView, R.id.enableGpsButton);
      android.widget.TextView gpsDescription = find(rootView, R.id.gpsDescription);
      android.widget.TextView gpsStatus = find(rootView, R.id.gpsStatus);
      android.widget.ImageView signalCircle = find(rootView, R.id.signalCircle);
      android.widget.ImageView signalIcon = find(rootView, R.id.signalIcon);
      nu.veldezo.event_core.components.EventButton skipButton = find(rootView, R.id.skipButton);
      // The root cast means a layout whose top view is not a ScrollView fails with
      // ClassCastException, and only after all seven lookups have succeeded.
      return new FragmentProfileSetupGpsBinding((android.widget.ScrollView) rootView, content, enableGpsButton, gpsDescription, gpsStatus, signalCircle, signalIcon, skipButton);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById matches the root itself or any of its descendants.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      // The cast is unchecked because of erasure, so a view of the wrong type surfaces as
      // ClassCastException at the assignment in bind, not here.
      return (T) view;
   }
}
