/*
 * Holds, as public final fields, the views of an event detail screen under a FrameLayout root:
 * texts, icons, dividers, two RecyclerViews, a fragment container, a button and a Flow helper. It
 * looks nothing up itself; a caller finds each view and passes it to the constructor, and getRoot
 * hands back the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.components.EventButton;

import viewbinding.ViewBinding;

public final class EventDetailBinding2 implements ViewBinding {

  public final FrameLayout rootView;

  public final ImageView arrowIcon;

  public final ImageView avatarImage;

  public final ImageView badgeIcon;

  public final View bottomDivider;

  public final View bottomSpacer;

  public final LinearLayout actionsLayout;

  public final TextView captionText;

  public final ConstraintLayout contentLayout;

  public final TextView countText;

  public final TextView dateText;

  public final View footerDivider;

  public final View headerDivider;

  /**
   * Flow is a ConstraintLayout virtual helper: it positions the views it references and draws
   * nothing itself.
   */
  public final Flow tagFlow;

  public final TextView hintText;

  public final ImageView chevronIcon;

  public final ImageView logoImage;

  public final EventButton joinButton;

  public final TextView labelText;

  /**
   * This class only holds the container; nothing here places a fragment in it.
   */
  public final FragmentContainerView mapContainer;

  public final View topDivider;

  public final TextView notesText;

  public final TextView priceText;

  /**
   * itemList and photoList are separate RecyclerViews, and each needs its own adapter and layout
   * manager before it shows anything.
   */
  public final RecyclerView itemList;

  public final LinearLayout extrasLayout;

  public final RecyclerView photoList;

  public final View separator;

  public final ImageView shareIcon;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * All 31 parameters are positional and many share a type (several TextViews, ImageViews and
   * plain Views), so passing two of them swapped still compiles and binds the wrong view to a
   * field; the order here also differs from the field declaration order.
   */
  public EventDetailBinding2(
      FrameLayout rootView,
      View bottomDivider,
      TextView captionText,
      TextView countText,
      ImageView arrowIcon,
      ImageView avatarImage,
      View bottomSpacer,
      TextView dateText,
      RecyclerView itemList,
      EventButton joinButton,
      ImageView badgeIcon,
      TextView hintText,
      TextView labelText,
      ImageView chevronIcon,
      TextView notesText,
      ImageView logoImage,
      FragmentContainerView mapContainer,
      View footerDivider,
      TextView priceText,
      RecyclerView photoList,
      TextView statusText,
      LinearLayout actionsLayout,
      View headerDivider,
      ImageView shareIcon,
      TextView subtitleText,
      ConstraintLayout contentLayout,
      Flow tagFlow,
      TextView titleText,
      View topDivider,
      LinearLayout extrasLayout,
      View separator) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.captionText = captionText;
    this.countText = countText;
    this.arrowIcon = arrowIcon;
    this.avatarImage = avatarImage;
    this.bottomSpacer = bottomSpacer;
    this.dateText = dateText;
    this.itemList = itemList;
    this.joinButton = joinButton;
    this.badgeIcon = badgeIcon;
    this.hintText = hintText;
    this.labelText = labelText;
    this.chevronIcon = chevronIcon;
    this.notesText = notesText;
    this.logoImage = logoImage;
    this.mapContainer = mapContainer;
    this.footerDivider = footerDivider;
    this.priceText = priceText;
    this.photoList = photoList;
    this.statusText = statusText;
    this.actionsLayout = actionsLayout;
    this.headerDivider = headerDivider;
    this.shareIcon = shareIcon;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.tagFlow = tagFlow;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.extrasLayout = extrasLayout;
    this.separator = separator;
  }

  @Override
  public final View getRoot() {
    // Returns the FrameLayout received first in the constructor, with no cast or variant check.
    return rootView;
  }
}
