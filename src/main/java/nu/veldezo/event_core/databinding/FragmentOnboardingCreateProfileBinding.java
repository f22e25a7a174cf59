package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_onboarding_create_profile.xml: the views its screen uses, looked up by id. */
public final class FragmentOnboardingCreateProfileBinding implements ViewBinding {
   private final android.widget.ScrollView rootView;
   public final nu.veldezo.event_core.components.EventButton createProfile;

   public FragmentOnboardingCreateProfileBinding(android.widget.ScrollView rootView, nu.veldezo.event_core.components.EventButton createProfile) {
      this.rootView = rootView;
      this.createProfile = createProfile;
   }

   /** The root view under the name the screen reads it by. */
   public android.widget.ScrollView getScrollView() {
      return rootView;
   }

   @Override
   public android.widget.ScrollView getRoot() {
      return rootView;
   }

   public static FragmentOnboardingCreateProfileBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentOnboardingCreateProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_onboarding_create_profile, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentOnboardingCreateProfileBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventButton createProfile = find(rootView, R.id.createProfile);
      return new FragmentOnboardingCreateProfileBinding((android.widget.ScrollView) rootView, createProfile);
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
