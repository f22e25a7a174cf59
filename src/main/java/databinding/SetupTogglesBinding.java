/*
 * Holds the three role toggles of setup_toggles. inflate reads the layout, and bind finds the
 * participant, organizer and volunteer toggles by id and stores them with the LinearLayout root.
 * The same objects can be reached twice: through the public fields and through the role-named
 * getters. getContainerToggles hands out the same root as getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of setup_toggles.xml: the views its screen uses, looked up by id. */
public final class SetupTogglesBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final nu.veldezo.event_core.components.RoleToggle toggleParticipant;
   public final nu.veldezo.event_core.components.RoleToggle toggleOrganizer;
   public final nu.veldezo.event_core.components.RoleToggle toggleVolunteer;

   public SetupTogglesBinding(android.widget.LinearLayout rootView, nu.veldezo.event_core.components.RoleToggle toggleParticipant, nu.veldezo.event_core.components.RoleToggle toggleOrganizer, nu.veldezo.event_core.components.RoleToggle toggleVolunteer) {
      this.rootView = rootView;
      this.toggleParticipant = toggleParticipant;
      this.toggleOrganizer = toggleOrganizer;
      this.toggleVolunteer = toggleVolunteer;
   }

   /** The root view under the name the screen reads it by. */
   public android.widget.LinearLayout getContainerToggles() {
      return rootView;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static SetupTogglesBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is always inflated unattached; with attachToParent true the parent must be
    * non-null for addView.
    */
   public static SetupTogglesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.setup_toggles, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static SetupTogglesBinding bind(View rootView) {
      // Lookups run in field order and stop at the first missing id, since find throws a
      // NullPointerException naming that id.
      nu.veldezo.event_core.components.RoleToggle toggleParticipant = find(rootView, R.id.toggleParticipant);
      nu.veldezo.event_core.components.RoleToggle toggleOrganizer = find(rootView, R.id.toggleOrganizer);
      nu.veldezo.event_core.components.RoleToggle toggleVolunteer = find(rootView, R.id.toggleVolunteer);
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SetupTogglesBinding((android.widget.LinearLayout) rootView, toggleParticipant, toggleOrganizer, toggleVolunteer);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById also matches rootView itself if it carries the id. A null result means the
      // layout lacks the id, and getResourceName turns the id into the name shown in the message.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }

   // The toggles by the role they stand for (ProfileRole PARTICIPANT, SUPPORTER, VOLUNTEER), as
   // app.timeline.FragmentObserver reads them.
   public nu.veldezo.event_core.components.RoleToggle getParticipant() {
      return toggleParticipant;
   }

   /**
    * Hands out the toggle bound to R.id.toggleOrganizer, the same object as the toggleOrganizer
    * field.
    */
   public nu.veldezo.event_core.components.RoleToggle getSupporter() {
      return toggleOrganizer;
   }

   public nu.veldezo.event_core.components.RoleToggle getVolunteer() {
      return toggleVolunteer;
   }
}
