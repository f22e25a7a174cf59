/*
 * Holds the views of the share-profile setup step so a screen can reach them as typed fields
 * instead of searching by id. inflate builds the layout and hands its root to bind, which looks up
 * each required view through find and stores it. The constructor is private, so bind is the only
 * way to get an instance. A missing required view stops binding with a NullPointerException before
 * any instance exists. The profile-card getters work differently: they search the root on every
 * call and are not checked at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile_setup_share_profile.xml: the share-profile step: avatar, description, private info, privacy switch, yes button. */
public final class FragmentProfileSetupShareProfileBinding implements ViewBinding {
   /**
    * The layout's root, cast to LinearLayout in bind; getRoot and getContainer both return it.
    */
   private final LinearLayout rootView;
   public final ImageView avatar;
   public final TextView descriptionSwitch;
   public final TextView textInfoPrivateTitle;
   public final TextView privateInformation;
   public final View switchPrivateProfile;
   public final TextView buttonYes;

   private FragmentProfileSetupShareProfileBinding(LinearLayout rootView, ImageView avatar, TextView descriptionSwitch, TextView textInfoPrivateTitle, TextView privateInformation, View switchPrivateProfile, TextView buttonYes) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.descriptionSwitch = descriptionSwitch;
      this.textInfoPrivateTitle = textInfoPrivateTitle;
      this.privateInformation = privateInformation;
      this.switchPrivateProfile = switchPrivateProfile;
      this.buttonYes = buttonYes;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentProfileSetupShareProfileBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentProfileSetupShareProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing the parent while not attaching lets the inflater build the root's layout params
      // from it. The root is added afterwards only when attachToParent is true, and that case
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_profile_setup_share_profile, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentProfileSetupShareProfileBinding bind(View rootView) {
      // Each lookup runs in turn, so the first missing id throws and the later ones are never
      // tried.
      ImageView avatar = find(rootView, R.id.avatar);
      TextView descriptionSwitch = find(rootView, R.id.descriptionSwitch);
      TextView textInfoPrivateTitle = find(rootView, R.id.textInfoPrivateTitle);
      TextView privateInformation = find(rootView, R.id.privateInformation);
      View switchPrivateProfile = find(rootView, R.id.switchPrivateProfile);
      TextView buttonYes = find(rootView, R.id.buttonYes);
      // The cast runs only after all lookups have passed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentProfileSetupShareProfileBinding((LinearLayout) rootView, avatar, descriptionSwitch, textInfoPrivateTitle, privateInformation, switchPrivateProfile, buttonYes);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // A root whose own id matches is returned as is. The cast to T is unchecked, so a view of
      // another type fails only when the caller assigns it.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }

   // The profile card of the share-profile step (name, initials, the four pin digits, the
   // participant badge) that app.timeline.FragmentObserver fills, looked up under the root.
   public TextView getInitials() {
      // Not cached: each call searches the tree again and returns null, not an exception, when the
      // id is absent.
      return rootView.findViewById(R.id.initials);
   }

   public TextView getName() {
      return rootView.findViewById(R.id.name);
   }

   public TextView getDigit1() {
      return rootView.findViewById(R.id.digit1);
   }

   public TextView getDigit2() {
      return rootView.findViewById(R.id.digit2);
   }

   public TextView getDigit3() {
      return rootView.findViewById(R.id.digit3);
   }

   public TextView getDigit4() {
      return rootView.findViewById(R.id.digit4);
   }

   public View getParticipantBadge() {
      return rootView.findViewById(R.id.participantBadge);
   }

   // The view that takes the system bar insets (app/lambda/ListenerAdapter)
   public android.view.View getContainer() {
      return getRoot();
   }
}
