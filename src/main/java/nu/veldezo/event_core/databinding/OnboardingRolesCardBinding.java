/*
 * Gathers the root row and the three role toggles of the onboarding roles card into one object.
 * Both inflate overloads end in bind, and bind fetches each toggle through find before building
 * the binding. A missing toggle therefore stops binding with an exception rather than leaving a
 * null field.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of onboarding_roles_card.xml: the views its screen uses, looked up by id. */
public final class OnboardingRolesCardBinding implements ViewBinding {
   /**
    * Private, unlike the toggles; callers reach it only through getRoot.
    */
   private final android.widget.LinearLayout rootView;
   public final nu.veldezo.event_core.components.RoleToggle roleRunner;
   public final nu.veldezo.event_core.components.RoleToggle roleVolunteer;
   public final nu.veldezo.event_core.components.RoleToggle roleSpectator;

   public OnboardingRolesCardBinding(android.widget.LinearLayout rootView, nu.veldezo.event_core.components.RoleToggle roleRunner, nu.veldezo.event_core.components.RoleToggle roleVolunteer, nu.veldezo.event_core.components.RoleToggle roleSpectator) {
      this.rootView = rootView;
      this.roleRunner = roleRunner;
      this.roleVolunteer = roleVolunteer;
      this.roleSpectator = roleSpectator;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   /**
    * With a null parent, no layout params are generated for the root, and since attachToParent is
    * false, addView is never reached.
    */
   public static OnboardingRolesCardBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static OnboardingRolesCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false and adding the root by hand means the inflater's return
      // value is always the layout root itself, which bind needs.
      View root = inflater.inflate(R.layout.onboarding_roles_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * The three lookups run in order, so if several ids are missing, the exception names the first:
    * runner, then volunteer, then spectator.
    */
   public static OnboardingRolesCardBinding bind(View rootView) {
      nu.veldezo.event_core.components.RoleToggle roleRunner = find(rootView, R.id.roleRunner);
      nu.veldezo.event_core.components.RoleToggle roleVolunteer = find(rootView, R.id.roleVolunteer);
      nu.veldezo.event_core.components.RoleToggle roleSpectator = find(rootView, R.id.roleSpectator);
      // The cast requires the layout's root to be a LinearLayout.
      return new OnboardingRolesCardBinding((android.widget.LinearLayout) rootView, roleRunner, roleVolunteer, roleSpectator);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      View view = rootView.findViewById(id);
      if (view == null) {
         // getResourceName gives the full "package:type/entry" name, so the message shows which id
         // the layout lacks.
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      // T is inferred from the caller's variable. Because of erasure this cast checks nothing, and
      // a view of the wrong type fails with ClassCastException at the caller's assignment instead.
      return (T) view;
   }
}
