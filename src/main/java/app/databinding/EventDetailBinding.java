/*
 * Holds direct references to the views of an event detail layout so callers can reach them without
 * repeated lookups: a ConstraintLayout root, two EventButton instances, an image and five text
 * views. The constructor only stores the views it is given. Nothing here inflates or searches a
 * view hierarchy, so the caller must already have found every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventButton;

public final class EventDetailBinding implements ViewBinding {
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

  @NonNull
  public final TextView extra;

  public EventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton primaryButton, @NonNull TextView title, @NonNull ImageView image,
      @NonNull EventButton secondaryButton, @NonNull TextView subtitle, @NonNull TextView date,
      @NonNull TextView location, @NonNull TextView extra) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.title = title;
    this.image = image;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.date = date;
    this.location = location;
    this.extra = extra;
  }

  /**
   * The ConstraintLayout passed to the constructor is what ViewBinding consumers receive as this
   * binding's view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
