/*
 * Holds the profile QR sheet's root and seventeen further views, all set once through the
 * constructor, and offers them again under the role names the sheet and its observer read. Each
 * alias getter returns a field unchanged, so the binding keeps no state beyond the constructor's
 * arguments. Only getHeader does a lookup, searching under the root on every call.
 */
package nu.veldezo.event_core.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.event_core.components.EventButton;

/** View binding of fragment_profile_qr_bottom_sheet.xml (the profile QR sheet), as app.profile.qr.ProfileQrBindingFunction builds it. */
public final class FragmentProfileQrBottomSheetBinding implements ViewBinding {
   /**
    * Private and returned by getRoot. scrollView is a separate field of the same type, passed in
    * its own argument.
    */
   private final NestedScrollView rootView;
   public final ImageView bottomLeft;
   public final ImageView bottomRight;
   public final FrameLayout container;
   public final ConstraintLayout content;
   public final ImageView image;
   public final TextView initials;
   public final ProgressBar loader;
   public final TextView name;
   public final TextView privateDescription;
   public final ImageView privateStateIcon;
   public final TextView privateStateText;
   public final ImageView qrCode;
   public final EventButton scanQrButton;
   public final NestedScrollView scrollView;
   public final EventButton shareButton;
   public final ImageView topLeft;
   public final ImageView topRight;

   /**
    * The eighteen arguments are in field order. The ImageView, TextView and EventButton parameters
    * share types, so swapped arguments still compile but put the wrong view in a field.
    */
   public FragmentProfileQrBottomSheetBinding(NestedScrollView rootView, ImageView bottomLeft, ImageView bottomRight, FrameLayout container, ConstraintLayout content, ImageView image, TextView initials, ProgressBar loader, TextView name, TextView privateDescription, ImageView privateStateIcon, TextView privateStateText, ImageView qrCode, EventButton scanQrButton, NestedScrollView scrollView, EventButton shareButton, ImageView topLeft, ImageView topRight) {
      this.rootView = rootView;
      this.bottomLeft = bottomLeft;
      this.bottomRight = bottomRight;
      this.container = container;
      this.content = content;
      this.image = image;
      this.initials = initials;
      this.loader = loader;
      this.name = name;
      this.privateDescription = privateDescription;
      this.privateStateIcon = privateStateIcon;
      this.privateStateText = privateStateText;
      this.qrCode = qrCode;
      this.scanQrButton = scanQrButton;
      this.scrollView = scrollView;
      this.shareButton = shareButton;
      this.topLeft = topLeft;
      this.topRight = topRight;
   }

   @Override
   public NestedScrollView getRoot() {
      return rootView;
   }

   // The same views under the names the QR sheet reads.
   public ConstraintLayout getTransitionContainer() {
      return content;
   }

   public FrameLayout getInsetContainer() {
      return container;
   }

   /**
    * The four corner images map in reading order: first is topLeft, second is topRight, third is
    * bottomLeft and fourth is bottomRight.
    */
   public ImageView getFirstImage() {
      return topLeft;
   }

   public ImageView getSecondImage() {
      return topRight;
   }

   public ImageView getThirdImage() {
      return bottomLeft;
   }

   public ImageView getFourthImage() {
      return bottomRight;
   }

   /**
    * The action button is the scan button and the secondary button is the share button.
    */
   public EventButton getActionButton() {
      return scanQrButton;
   }

   public EventButton getSecondaryButton() {
      return shareButton;
   }

   public ProgressBar getProgressBar() {
      return loader;
   }

   // The avatar and privacy views under the names the profile QR observer (FragmentObserver kind 9) reads.
   public ImageView getAvatar() {
      return image;
   }

   public ImageView getPrivacyIcon() {
      return privateStateIcon;
   }

   public TextView getPrivacyLabel() {
      return privateStateText;
   }

   /**
    * The description is privateDescription, shown with the privacy icon and label. The avatar
    * above is the image field, not the initials text.
    */
   public TextView getDescription() {
      return privateDescription;
   }

   // The sheet's header row, lined up with the container (app/lambda/ListenerAdapter)
   public android.view.View getHeader() {
      // Looked up on each call rather than held in a field, so it returns null when the layout has
      // no view with the header id.
      return rootView.findViewById(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.header);
   }
}
