/*
 * Holds the views of a profile screen under a ScrollView root: an avatar, name, bio and location
 * texts, two cards, a header frame, a fragment container and two custom buttons. It only stores
 * what the caller passes and returns the ScrollView as root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventProfileStateButton;

import viewbinding.ViewBinding;

public final class EventProfileBinding implements ViewBinding {

  public final ScrollView rootView;

  public final ImageView avatarImage;

  public final TextView bioText;

  public final LinearLayout contentLayout;

  public final FragmentContainerView fragmentContainer;

  /**
   * followButton is typed as a MaterialCardView, not a Button subclass.
   */
  public final MaterialCardView followButton;

  public final FrameLayout headerFrame;

  public final MaterialCardView infoCard;

  public final TextView locationText;

  public final TextView nameText;

  public final EventProfileStateButton stateButton;

  public final EventActionButton statsCard;

  /**
   * Twelve positional parameters in an order unlike the fields; infoCard and followButton are both
   * MaterialCardViews and three are TextViews, so a swap compiles unnoticed.
   */
  public EventProfileBinding(
      ScrollView rootView,
      EventActionButton statsCard,
      EventProfileStateButton stateButton,
      ImageView avatarImage,
      TextView nameText,
      FragmentContainerView fragmentContainer,
      MaterialCardView followButton,
      FrameLayout headerFrame,
      MaterialCardView infoCard,
      TextView bioText,
      TextView locationText,
      LinearLayout contentLayout) {
    this.rootView = rootView;
    this.statsCard = statsCard;
    this.stateButton = stateButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.fragmentContainer = fragmentContainer;
    this.followButton = followButton;
    this.headerFrame = headerFrame;
    this.infoCard = infoCard;
    this.bioText = bioText;
    this.locationText = locationText;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
