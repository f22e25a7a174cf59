/*
 * Holds an icon, a badge and a ProgressBar under a root typed as a plain View, so the root can be
 * any view type. The constructor only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ProgressBar progress;

  public ProgressItemBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull ImageView badge, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
