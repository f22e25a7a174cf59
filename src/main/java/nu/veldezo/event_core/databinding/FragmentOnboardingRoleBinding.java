/*
 * Binds the onboarding role layout: a ScrollView root, a nested roles card binding and a next
 * button. inflate hands the inflated root to bind. bind finds the card view and wraps it in
 * OnboardingRolesCardBinding before finding the button. getScrollView and getRoot return the same
 * root.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_onboarding_role.xml: the views its screen uses, looked up by id. */
public final class FragmentOnboardingRoleBinding implements ViewBinding {
   private final android.widget.ScrollView rootView;
   public final nu.veldezo.event_core.databinding.OnboardingRolesCardBinding rolesCard;
   public final nu.veldezo.event_core.components.EventButton buttonNext;

   public FragmentOnboardingRoleBinding(android.widget.ScrollView rootView, nu.veldezo.event_core.databinding.OnboardingRolesCardBinding rolesCard, nu.veldezo.event_core.components.EventButton buttonNext) {
      this.rootView = rootView;
      this.rolesCard = rolesCard;
      this.buttonNext = buttonNext;
   }

   /** The root view under the name the screen reads it by. */
   public android.widget.ScrollView getScrollView() {
      return rootView;
   }

   @Override
   public android.widget.ScrollView getRoot() {
      return rootView;
   }

   public static FragmentOnboardingRoleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The root is only added when attachToParent is true, so parent may be null only when that flag
    * is false; otherwise addView throws NullPointerException.
    */
   public static FragmentOnboardingRoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_onboarding_role, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentOnboardingRoleBinding bind(View rootView) {
      // The view found under the rolesCard id is passed as the root of the nested binding, not the
      // whole screen.
      nu.veldezo.event_core.databinding.OnboardingRolesCardBinding rolesCard = nu.veldezo.event_core.databinding.OnboardingRolesCardBinding.bind(find(rootView, R.id.rolesCard));
      nu.veldezo.event_core.components.EventButton buttonNext = find(rootView, R.id.buttonNext);
      // The ScrollView cast throws ClassCastException if the layout's root is another type. The id
      // lookups above run first, so a missing view is reported before a wrong root type.
      return new FragmentOnboardingRoleBinding((android.widget.ScrollView) rootView, rolesCard, buttonNext);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
