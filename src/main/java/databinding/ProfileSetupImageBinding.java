/*
 * Binds the profile photo step: a close button, a title, a nested Photo binding, a loading bar and
 * a next button under a ConstraintLayout root. bind first finds the top-level views. It then
 * builds Photo by looking up the placeholder, initials and uploaded image inside the photo
 * FrameLayout only. getContent returns the root for inset handling. Both constructors are public
 * and store their arguments unchecked, so only bind and inflate reject a layout with missing
 * views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile_setup_image.xml: the views the photo step uses, looked up by id. */
public final class ProfileSetupImageBinding implements ViewBinding {
   private final androidx.constraintlayout.widget.ConstraintLayout rootView;
   public final nu.veldezo.event_core.components.EventActionButton close;
   public final android.widget.TextView title;
   public final Photo photo;
   public final android.widget.ProgressBar loading;
   public final nu.veldezo.event_core.components.EventButton next;

   /**
    * Fields are taken as given, and null views pass through here.
    */
   public ProfileSetupImageBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, nu.veldezo.event_core.components.EventActionButton close, android.widget.TextView title, Photo photo, android.widget.ProgressBar loading, nu.veldezo.event_core.components.EventButton next) {
      this.rootView = rootView;
      this.close = close;
      this.title = title;
      this.photo = photo;
      this.loading = loading;
      this.next = next;
   }

   @Override
   public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
   }

   public static ProfileSetupImageBinding inflate(LayoutInflater inflater) {
      // With no parent, the root's layout attributes get no params until it is added.
      return inflate(inflater, null, false);
   }

   public static ProfileSetupImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // A true attachToParent with a null parent throws in addView.
      View root = inflater.inflate(R.layout.fragment_profile_setup_image, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ProfileSetupImageBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventActionButton close = find(rootView, R.id.close);
      android.widget.TextView title = find(rootView, R.id.title);
      // photo is kept as a FrameLayout and used as the search root for its three children, so only
      // views inside the photo circle can match those ids.
      android.widget.FrameLayout photo = find(rootView, R.id.photo);
      android.widget.ProgressBar loading = find(rootView, R.id.loading);
      nu.veldezo.event_core.components.EventButton next = find(rootView, R.id.next);
      // loading and next were already found above, and the Photo lookups run left to right after
      // them. So a missing uploadedImage is reported only once every top-level view exists.
      return new ProfileSetupImageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, close, title,
            new Photo(photo, find(photo, R.id.avatarPlaceholder), find(photo, R.id.avatarInitials), find(photo, R.id.uploadedImage)), loading, next);
   }

   // The view that takes the system bar insets (app/profile/startnumber/ProfileSetupImageCallback)
   public android.view.View getContent() {
      // Returns the same ConstraintLayout as getRoot.
      return getRoot();
   }

   /** The photo circle: the placeholder, the initials on it, and the uploaded image over both. */
   public static final class Photo implements ViewBinding {
      private final android.widget.FrameLayout rootView;
      public final android.widget.ImageView avatarPlaceholder;
      public final android.widget.TextView avatarInitials;
      public final android.widget.ImageView uploadedImage;

      public Photo(android.widget.FrameLayout rootView, android.widget.ImageView avatarPlaceholder, android.widget.TextView avatarInitials, android.widget.ImageView uploadedImage) {
         this.rootView = rootView;
         this.avatarPlaceholder = avatarPlaceholder;
         this.avatarInitials = avatarInitials;
         this.uploadedImage = uploadedImage;
      }

      @Override
      public android.widget.FrameLayout getRoot() {
         return rootView;
      }
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById matches the view itself too, so find(photo, id) returns photo if photo
      // carries that id.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      // Erasure makes this cast unchecked. The class is checked where the result is assigned, for
      // example as ImageView when passed to the Photo constructor.
      return (T) view;
   }
}
