/*
 * Wraps many row layouts, told apart by variant, behind one root and four child slots (iconView,
 * toggleView, titleView and dividerView) whose contents differ per layout. The factory methods
 * look up a layout's children by ID in a fixed order, throw with the name of the first one
 * missing, and then pick a constructor. The constructor's parameter order decides which child
 * lands in which slot. The getters read those slots back under names suited to each layout, so a
 * getter is only meaningful, and its cast only succeeds, for the variants whose slots hold the
 * expected view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import viewutil.ViewFinder;

import nu.veldezo.event_core.components.EventButton;

public final class ListItemBinding implements LayoutBinding {
  // Selects the layout this binding stands for and so the type of its root.
  public final int variant;

  /**
   * Typed as ViewGroup because the root is a ConstraintLayout, LinearLayout, FrameLayout or
   * RelativeLayout depending on variant.
   */
  public final ViewGroup rootView;

  public final View iconView;

  public final View toggleView;

  public final View titleView;

  public final View dividerView;

  /**
   * The first five constructors take the variant from the caller, who must pass one whose getRoot
   * cast fits the root given. For example, the LinearLayout constructor fits variants 2, 3, 4, 5,
   * 7 and 13.
   */
  public ListItemBinding(ViewGroup rootView, View iconView, View toggleView,
      TextView titleView, TextView dividerView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconView = iconView;
    this.toggleView = toggleView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  /**
   * This constructor and the two ViewGroup constructors next to it differ only in parameter types.
   * Java's overload resolution, driven by the static types of the arguments, decides which one
   * runs and so which slot each view fills.
   */
  public ListItemBinding(ViewGroup rootView, ImageView iconView, View titleView,
      View dividerView, View toggleView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.toggleView = toggleView;
  }

  public ListItemBinding(ViewGroup rootView, ImageView iconView, View dividerView,
      View toggleView, TextView titleView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.toggleView = toggleView;
    this.titleView = titleView;
  }

  public ListItemBinding(LinearLayout rootView, TextView titleView, View iconView,
      View dividerView, View toggleView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.toggleView = toggleView;
  }

  public ListItemBinding(ConstraintLayout rootView, View toggleView, ImageView iconView,
      TextView titleView, TextView dividerView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.toggleView = toggleView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  /**
   * Used by bindLocationItem: address goes to titleView, distance to dividerView, name to iconView
   * and the navigate button to toggleView, which is where the getPoi methods read them back.
   */
  public ListItemBinding(ConstraintLayout rootView, TextView titleView, TextView dividerView,
      TextView iconView, EventButton toggleView) {
    this.variant = 15;
    this.rootView = rootView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.toggleView = toggleView;
  }

  /**
   * Used by inflateSocialLink, which passes the same RelativeLayout as both rootView and
   * dividerView and passes the divider view as toggleView.
   */
  public ListItemBinding(RelativeLayout rootView, RelativeLayout dividerView, View toggleView,
      ImageView iconView, TextView titleView) {
    this.variant = 12;
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.toggleView = toggleView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  /**
   * Used by bindToggleItem; the slot types here are the ones that the getIcon, getToggle and
   * getTitle casts expect.
   */
  public ListItemBinding(RelativeLayout rootView, View dividerView, ImageView iconView,
      TextView titleView, SwitchMaterial toggleView) {
    this.variant = 11;
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.toggleView = toggleView;
  }

  public static ListItemBinding bindLocationItem(View rootView) {
    // id is updated before each lookup so that, on failure, it names the view that was not found.
    int id = R.id.address;
    TextView address = (TextView) ViewFinder.findChildView(R.id.address, rootView);
    if (address != null) {
      id = R.id.distance;
      TextView distance = (TextView) ViewFinder.findChildView(R.id.distance, rootView);
      if (distance != null) {
        id = R.id.name;
        TextView name = (TextView) ViewFinder.findChildView(R.id.name, rootView);
        if (name != null) {
          id = R.id.navigateTo;
          EventButton navigateTo = (EventButton) ViewFinder.findChildView(R.id.navigateTo, rootView);
          if (navigateTo != null) {
            // The root is cast without a check, so one that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view exception.
            return new ListItemBinding((ConstraintLayout) rootView, address, distance, name, navigateTo);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListItemBinding bindToggleItem(View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails first, even when children
    // are also missing.
    RelativeLayout root = (RelativeLayout) rootView;
    int id = R.id.divider;
    View divider = ViewFinder.findChildView(R.id.divider, rootView);
    if (divider != null) {
      // The icon and title IDs come from com.davemorrissey.labs.subscaleview.R, while the divider
      // and toggle IDs use the app's own R.
      id = com.davemorrissey.labs.subscaleview.R.id.icon;
      ImageView icon = (ImageView) ViewFinder.findChildView(com.davemorrissey.labs.subscaleview.R.id.icon, rootView);
      if (icon != null) {
        id = com.davemorrissey.labs.subscaleview.R.id.title;
        TextView title = (TextView) ViewFinder.findChildView(com.davemorrissey.labs.subscaleview.R.id.title, rootView);
        if (title != null) {
          id = R.id.toggle;
          SwitchMaterial toggle = (SwitchMaterial) ViewFinder.findChildView(R.id.toggle, rootView);
          if (toggle != null) {
            return new ListItemBinding(root, divider, icon, title, toggle);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListItemBinding inflateEmpty(LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add
    // getRoot() to a view tree itself.
    View root = inflater.inflate(R.layout.item_empty, parent, false);

    int id = R.id.button;
    EventButton button = (EventButton) ViewFinder.findChildView(R.id.button, root);
    if (button != null) {
      id = com.davemorrissey.labs.subscaleview.R.id.content;
      LinearLayout content = (LinearLayout) ViewFinder.findChildView(com.davemorrissey.labs.subscaleview.R.id.content, root);
      if (content != null) {
        id = com.davemorrissey.labs.subscaleview.R.id.icon;
        ImageView icon = (ImageView) ViewFinder.findChildView(com.davemorrissey.labs.subscaleview.R.id.icon, root);
        if (icon != null) {
          id = com.davemorrissey.labs.subscaleview.R.id.message;
          TextView message = (TextView) ViewFinder.findChildView(com.davemorrissey.labs.subscaleview.R.id.message, root);
          if (message != null) {
            id = com.davemorrissey.labs.subscaleview.R.id.title;
            TextView title = (TextView) ViewFinder.findChildView(com.davemorrissey.labs.subscaleview.R.id.title, root);
            if (title != null) {
              // Variant 1, whose getRoot case also casts to ConstraintLayout, matching the cast
              // here.
              return new ListItemBinding((ConstraintLayout) root, button, icon, message, title, 1);
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListItemBinding inflateSocialLink(LayoutInflater inflater, LinearLayout parent) {
    // The row is inflated without attaching and then added to parent at once, so it is already in
    // parent if a missing child makes the method throw.
    View root = inflater.inflate(R.layout.item_social_link, parent, false);
    parent.addView(root);
    RelativeLayout layout = (RelativeLayout) root;

    int id = R.id.divider;
    View divider = ViewFinder.findChildView(R.id.divider, root);
    if (divider != null) {
      id = com.davemorrissey.labs.subscaleview.R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildView(com.davemorrissey.labs.subscaleview.R.id.image, root);
      if (image != null) {
        id = R.id.linkImage;
        ImageView linkImage = (ImageView) ViewFinder.findChildView(R.id.linkImage, root);
        if (linkImage != null) {
          id = R.id.name;
          TextView name = (TextView) ViewFinder.findChildView(R.id.name, root);
          if (name != null) {
            // Resolves to the variant 12 constructor: rootView and dividerView are both the
            // RelativeLayout, toggleView is divider, iconView is image and titleView is name.
            return new ListItemBinding(layout, layout, divider, image, name);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The split row of the splits list (variant 13: pace, progress bar, split duration, split name)
  /** The split row's second text (its split-name view, stored as toggleView). */
  public View getSecondView() {
    // Returns the slot as stored, with no cast, so the caller decides its type.
    return toggleView;
  }

  /** The split row's third text (its split-duration view, stored as dividerView). */
  public View getThirdView() {
    return dividerView;
  }

  @Override
  public final View getRoot() {
    // Each case casts to the root type its layout was built with. A variant whose stored root has
    // another type throws ClassCastException here, and values above 16 fall to the
    // ConstraintLayout default.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (LinearLayout) rootView;
      case 4:
        return (LinearLayout) rootView;
      case 5:
        return (LinearLayout) rootView;
      case 6:
        return (FrameLayout) rootView;
      case 7:
        return (LinearLayout) rootView;
      case 8:
        return (ConstraintLayout) rootView;
      case 9:
        return (ConstraintLayout) rootView;
      case 10:
        return (ConstraintLayout) rootView;
      case 11:
        return (RelativeLayout) rootView;
      case 12:
        return (RelativeLayout) rootView;
      case 13:
        return (LinearLayout) rootView;
      case 14:
        return (ConstraintLayout) rootView;
      case 15:
        return (ConstraintLayout) rootView;
      case 16:
        return (FrameLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  // The location item's views under the names the tracking map's POI sheet callbacks read
  // (name, distance, address and the navigate-to button of bindLocationItem).
  public final View getPoiName() {
    // In variant 15 iconView holds the name text; for any other variant this returns whatever
    // iconView holds.
    return iconView;
  }

  public final View getPoiDistance() {
    // In variant 15 dividerView holds the distance text.
    return dividerView;
  }

  public final View getPoiAddress() {
    // In variant 15 titleView holds the address text.
    return titleView;
  }

  public final View getPoiButton() {
    // In variant 15 toggleView holds the navigate-to button.
    return toggleView;
  }

  // The toggle item's views (bindToggleItem, variant 11) under the names the profile setup's
  // notification rows read.
  public final ImageView getIcon() {
    // The cast throws ClassCastException for variants whose iconView is not an ImageView, such as
    // variant 15, where it holds the name TextView.
    return (ImageView) iconView;
  }

  public final SwitchMaterial getToggle() {
    // Succeeds only where toggleView holds a SwitchMaterial, as bindToggleItem guarantees for
    // variant 11.
    return (SwitchMaterial) toggleView;
  }

  public final TextView getTitle() {
    // The cast succeeds for variants 11, 12 and 15, whose constructors take titleView as a
    // TextView.
    return (TextView) titleView;
  }

  public final View getDivider() {
    // The social link row (variant 12) holds its divider as toggleView (its root is dividerView)
    return variant == 12 ? toggleView : dividerView;
  }

  // The social link row's (inflateSocialLink, variant 12) name and clickable root under the names
  // the contact sheet (app.timeline.FragmentObserver) reads.
  public final TextView getLabel() {
    // Reads the same slot as getTitle; in variant 12 it holds the name text.
    return (TextView) titleView;
  }

  public final ViewGroup getContainer() {
    // In variant 12 this is the inflated RelativeLayout, the same object that is also stored as
    // dividerView.
    return rootView;
  }
}
