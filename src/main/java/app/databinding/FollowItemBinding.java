/*
 * Gives typed access to the views of a list row: a ConstraintLayout root with a divider, a follow
 * button, an image, initials, name, position, a donut progress, status and time. The static bind
 * method searches an existing hierarchy for each required child by id in a fixed order. It stops
 * at the first one that is absent and throws with that id's resource name. When all are found it
 * builds the binding through the first constructor, so its variant is 0. The two constructors
 * store the same fields from differently ordered parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.components.EventProfileStateButton;
import views.ViewFinder;

public final class FollowItemBinding implements ViewBinding {
  /** Identifies the layout this binding was created for. */
  public final int variant;

  public final ConstraintLayout root;

  public final View divider;

  public final EventProfileStateButton followButton;

  public final ImageView image;

  public final TextView initials;

  public final TextView name;

  public final TextView position;

  public final DonutProgress progress;

  public final TextView status;

  public final TextView time;

  public FollowItemBinding(ConstraintLayout root, View divider,
      EventProfileStateButton followButton, ImageView image, TextView initials, TextView name,
      TextView position, DonutProgress progress, TextView status, TextView time) {
    // Variant 0 marks this parameter order, with divider second, and bind always uses it.
    this.variant = 0;
    this.root = root;
    this.divider = divider;
    this.followButton = followButton;
    this.image = image;
    this.initials = initials;
    this.name = name;
    this.position = position;
    this.progress = progress;
    this.status = status;
    this.time = time;
  }

  public FollowItemBinding(ConstraintLayout root, TextView initials, View divider,
      TextView name, EventProfileStateButton followButton, ImageView image, TextView position,
      DonutProgress progress, TextView status, TextView time) {
    // Variant 1 marks the order that begins with initials, divider and name; bind never produces
    // it.
    this.variant = 1;
    this.root = root;
    this.initials = initials;
    this.divider = divider;
    this.name = name;
    this.followButton = followButton;
    this.image = image;
    this.position = position;
    this.progress = progress;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FollowItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the missing view for
    // the error message.
    int id;
    // Each break leaves this labeled block and skips the return, so the code after the block runs
    // only when a lookup returned null.
    missingId: {
      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.followButton;
      // The cast throws ClassCastException, not the missing-view error, if a view with this id
      // exists but has another type.
      EventProfileStateButton followButton =
          (EventProfileStateButton) ViewFinder.findChildViewById(id, rootView);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followContainer;
      CardView followContainer = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.followImage;
      ImageView followImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (followImage == null) {
        break missingId;
      }

      id = R.id.followProgress;
      ProgressBar followProgress = (ProgressBar) ViewFinder.findChildViewById(id, rootView);
      if (followProgress == null) {
        break missingId;
      }

      // This id and the one used for time come from the subscaleview library's R class rather than
      // the app's own R.
      id = com.davemorrissey.labs.subscaleview.R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      CardView imageContainer = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.initials;
      TextView initials = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (initials == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (position == null) {
        break missingId;
      }

      id = R.id.progress;
      DonutProgress progress = (DonutProgress) ViewFinder.findChildViewById(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (status == null) {
        break missingId;
      }

      id = com.davemorrissey.labs.subscaleview.R.id.time;
      TextView time = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new FollowItemBinding((ConstraintLayout) rootView, divider, followButton, image,
          initials, name, position, progress, status, time);
    }
    // Example: if no child has the followButton id, id still holds it and getResourceName returns
    // a package-qualified name ending in id/followButton, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
