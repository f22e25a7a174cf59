/*
 * Binds the profile editor's role options: a LinearLayout root, a toggle container and three
 * RoleToggle views named participant, volunteer and contributor. inflate creates the tree, and
 * bind looks up the container and each toggle through find in declaration order. A missing id
 * stops bind with an exception naming it, so bindings made through bind hold no null view. The
 * public constructor lets callers pass views in directly instead.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of edit_profile_role_options.xml: the views its screen uses, looked up by id. */
public final class EditProfileRoleOptionsBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final android.widget.LinearLayout toggleContainer;
   public final nu.veldezo.event_core.components.RoleToggle participant;
   public final nu.veldezo.event_core.components.RoleToggle volunteer;
   public final nu.veldezo.event_core.components.RoleToggle contributor;

   /**
    * Takes the views as given, with no lookup or null check. A binding built this way can carry
    * nulls that bind would have rejected.
    */
   public EditProfileRoleOptionsBinding(android.widget.LinearLayout rootView, android.widget.LinearLayout toggleContainer, nu.veldezo.event_core.components.RoleToggle participant, nu.veldezo.event_core.components.RoleToggle volunteer, nu.veldezo.event_core.components.RoleToggle contributor) {
      this.rootView = rootView;
      this.toggleContainer = toggleContainer;
      this.participant = participant;
      this.volunteer = volunteer;
      this.contributor = contributor;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static EditProfileRoleOptionsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static EditProfileRoleOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.edit_profile_role_options, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static EditProfileRoleOptionsBinding bind(View rootView) {
      android.widget.LinearLayout toggleContainer = find(rootView, R.id.toggleContainer);
      // find is generic, so the RoleToggle type comes from the variable. A view of another class
      // under this id passes find and then fails here with ClassCastException.
      nu.veldezo.event_core.components.RoleToggle participant = find(rootView, R.id.participant);
      nu.veldezo.event_core.components.RoleToggle volunteer = find(rootView, R.id.volunteer);
      nu.veldezo.event_core.components.RoleToggle contributor = find(rootView, R.id.contributor);
      return new EditProfileRoleOptionsBinding((android.widget.LinearLayout) rootView, toggleContainer, participant, volunteer, contributor);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById also matches rootView itself when its id is the one asked for.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
