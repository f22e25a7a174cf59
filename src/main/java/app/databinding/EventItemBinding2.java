/*
 * Holds references to the views of a list item: a ConstraintLayout root, primary and secondary
 * EventButton views, an image, and title, subtitle, date and location text views. It has the same
 * fields as the detail binding except the extra text view. Its constructor only stores the views
 * it receives, so finding them is the caller's job.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

public final class EventItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EventButton primaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EventButton secondaryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView location;

  public EventItemBinding2(@NonNull ConstraintLayout rootView, @NonNull EventButton primaryButton,
      @NonNull TextView title, @NonNull ImageView image, @NonNull EventButton secondaryButton,
      @NonNull TextView subtitle, @NonNull TextView date, @NonNull TextView location) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.title = title;
    this.image = image;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.date = date;
    this.location = location;
  }

  /**
   * Returns the root passed to the constructor, unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
