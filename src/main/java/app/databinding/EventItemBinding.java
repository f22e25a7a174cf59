/*
 * Wraps one of five item layouts, told apart by variant, and exposes a root plus five child views
 * under shared names whose concrete types differ from layout to layout. Each constructor fixes its
 * variant and the type of root it accepts, and getRoot casts root back to that same type, so the
 * two must stay in step. bind builds the variant 4 layout from an inflated view by looking up six
 * children by ID. If any lookup returns null, it throws and names the first ID that was missing.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import viewutil.ViewFinder;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventProfileStateButton;

public final class EventItemBinding implements LayoutBinding {
  // Selects the layout this binding stands for and so the type of its root.
  public final int variant;

  /**
   * Declared as ViewGroup because the roots differ: ConstraintLayout for variants 0, 2 and 4,
   * LinearLayout for 1, and ScrollView for 3.
   */
  public final ViewGroup root;

  public final ImageView iconImage;

  /**
   * The child fields are typed as View so one field can carry a different widget per variant. For
   * example, contentView holds an EventProfileStateButton in variant 0 but an EditText in variant
   * 1, so callers must cast to what their variant stored.
   */
  public final View contentView;

  public final View secondaryView;

  public final View tertiaryView;

  public final View fourthView;

  public EventItemBinding(ConstraintLayout root, EventProfileStateButton contentView,
      ImageView iconImage, TextView secondaryView, TextView tertiaryView,
      DonutProgress fourthView) {
    this.variant = 0;
    this.root = root;
    this.contentView = contentView;
    this.iconImage = iconImage;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.fourthView = fourthView;
  }

  /**
   * Matches what bind finds: description, iconContainer, startNumberCard, startNumberInput and
   * statusIcon land in secondaryView, contentView, tertiaryView, fourthView and iconImage.
   */
  public EventItemBinding(ConstraintLayout root, TextView secondaryView,
      FrameLayout contentView, CardView tertiaryView, AppCompatEditText fourthView,
      ImageView iconImage) {
    this.variant = 4;
    this.root = root;
    this.secondaryView = secondaryView;
    this.contentView = contentView;
    this.tertiaryView = tertiaryView;
    this.fourthView = fourthView;
    this.iconImage = iconImage;
  }

  public EventItemBinding(ConstraintLayout root, ImageView iconImage,
      View contentView, ImageView fourthView, TextView secondaryView, TextView tertiaryView) {
    this.variant = 2;
    this.root = root;
    this.iconImage = iconImage;
    this.contentView = contentView;
    this.fourthView = fourthView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  public EventItemBinding(ScrollView root, EventActionButton contentView,
      AppCompatCheckBox secondaryView, ImageView iconImage, EventButton tertiaryView,
      EventButton fourthView) {
    this.variant = 3;
    this.root = root;
    this.contentView = contentView;
    this.secondaryView = secondaryView;
    this.iconImage = iconImage;
    this.tertiaryView = tertiaryView;
    this.fourthView = fourthView;
  }

  public EventItemBinding(LinearLayout root, ImageView iconImage,
      EditText contentView, ImageView secondaryView, RelativeLayout tertiaryView,
      LinearLayout fourthView) {
    this.variant = 1;
    this.root = root;
    this.iconImage = iconImage;
    this.contentView = contentView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.fourthView = fourthView;
  }

  public static EventItemBinding bind(View rootView) {
    // id always holds the ID of the lookup about to run, so a failed lookup falls through with id
    // still naming that view. For example, a missing startNumberCard leaves id as
    // R.id.startNumberCard.
    int id = R.id.description;
    TextView description = (TextView) ViewFinder.findChildView(R.id.description, rootView);
    if (description != null) {
      id = R.id.eventName;
      TextView eventName = (TextView) ViewFinder.findChildView(R.id.eventName, rootView);
      if (eventName != null) {
        id = R.id.iconContainer;
        FrameLayout iconContainer = (FrameLayout) ViewFinder.findChildView(R.id.iconContainer, rootView);
        if (iconContainer != null) {
          id = R.id.startNumberCard;
          CardView startNumberCard = (CardView) ViewFinder.findChildView(R.id.startNumberCard, rootView);
          if (startNumberCard != null) {
            id = R.id.startNumberInput;
            AppCompatEditText startNumberInput = (AppCompatEditText) ViewFinder.findChildView(R.id.startNumberInput, rootView);
            if (startNumberInput != null) {
              id = R.id.statusIcon;
              ImageView statusIcon = (ImageView) ViewFinder.findChildView(R.id.statusIcon, rootView);
              if (statusIcon != null) {
                // The root is cast, not checked, so a rootView that is not a ConstraintLayout
                // fails here with ClassCastException after all six children were found.
                return new EventItemBinding((ConstraintLayout) rootView, description, iconContainer, startNumberCard, startNumberInput, statusIcon);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Variant 4 has no case and falls to default, which casts to ConstraintLayout as its
    // constructor requires. Each cast restates the root type that the matching constructor
    // accepts.
    switch (variant) {
      case 0:
        return (ConstraintLayout) root;
      case 1:
        return (LinearLayout) root;
      case 2:
        return (ConstraintLayout) root;
      case 3:
        return (ScrollView) root;
      default:
        return (ConstraintLayout) root;
    }
  }
}
