package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile_setup_role.xml: the views its screen uses, looked up by id. */
public final class FragmentProfileSetupRoleBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final databinding.SetupTogglesBinding includeSetupToggles;
   public final nu.veldezo.event_core.components.EventButton buttonSubmit;

   public FragmentProfileSetupRoleBinding(android.widget.LinearLayout rootView, databinding.SetupTogglesBinding includeSetupToggles, nu.veldezo.event_core.components.EventButton buttonSubmit) {
      this.rootView = rootView;
      this.includeSetupToggles = includeSetupToggles;
      this.buttonSubmit = buttonSubmit;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentProfileSetupRoleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentProfileSetupRoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_profile_setup_role, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentProfileSetupRoleBinding bind(View rootView) {
      databinding.SetupTogglesBinding includeSetupToggles = databinding.SetupTogglesBinding.bind(find(rootView, R.id.includeSetupToggles));
      nu.veldezo.event_core.components.EventButton buttonSubmit = find(rootView, R.id.buttonSubmit);
      return new FragmentProfileSetupRoleBinding((android.widget.LinearLayout) rootView, includeSetupToggles, buttonSubmit);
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

   // The role toggles and the continue button under the names app.timeline.FragmentObserver reads.
   public databinding.SetupTogglesBinding getRoleToggles() {
      return includeSetupToggles;
   }

   public nu.veldezo.event_core.components.EventButton getNextButton() {
      return buttonSubmit;
   }

   // The view that takes the system bar insets (app/lambda/ListenerAdapter)
   public android.view.View getContainer() {
      return getRoot();
   }
}
