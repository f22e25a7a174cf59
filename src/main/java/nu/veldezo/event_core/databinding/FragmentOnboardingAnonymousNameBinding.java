/*
 * Binds the anonymous-name onboarding layout: a LinearLayout root holding a scroll view, a name
 * input, a back button and a create-profile button. inflate inflates the layout and passes the
 * root to bind. bind looks up each child through find, so any missing id fails at once with its
 * resource name.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_onboarding_anonymous_name.xml: the views its screen uses, looked up by id. */
public final class FragmentOnboardingAnonymousNameBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final android.widget.ScrollView scrollView;
   public final nu.veldezo.shared.components.VeldezoInput input;
   public final nu.veldezo.event_core.components.EventActionButton buttonBack;
   public final nu.veldezo.event_core.components.EventButton buttonCreateProfile;

   public FragmentOnboardingAnonymousNameBinding(android.widget.LinearLayout rootView, android.widget.ScrollView scrollView, nu.veldezo.shared.components.VeldezoInput input, nu.veldezo.event_core.components.EventActionButton buttonBack, nu.veldezo.event_core.components.EventButton buttonCreateProfile) {
      this.rootView = rootView;
      this.scrollView = scrollView;
      this.input = input;
      this.buttonBack = buttonBack;
      this.buttonCreateProfile = buttonCreateProfile;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates without a parent, so the root gets no parent layout params and is not attached to
    * anything.
    */
   public static FragmentOnboardingAnonymousNameBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentOnboardingAnonymousNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attach set to false and adds the root itself only when asked. attachToParent
      // true therefore needs a non-null parent, or addView throws NullPointerException.
      View root = inflater.inflate(R.layout.fragment_onboarding_anonymous_name, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentOnboardingAnonymousNameBinding bind(View rootView) {
      // Lookups run in field order, so when several ids are missing the exception names the first
      // one, scrollView.
      android.widget.ScrollView scrollView = find(rootView, R.id.scrollView);
      nu.veldezo.shared.components.VeldezoInput input = find(rootView, R.id.input);
      nu.veldezo.event_core.components.EventActionButton buttonBack = find(rootView, R.id.buttonBack);
      nu.veldezo.event_core.components.EventButton buttonCreateProfile = find(rootView, R.id.buttonCreateProfile);
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentOnboardingAnonymousNameBinding((android.widget.LinearLayout) rootView, scrollView, input, buttonBack, buttonCreateProfile);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      View view = rootView.findViewById(id);
      if (view == null) {
         // getResourceName turns the numeric id into its package:type/name form for the message.
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
