/*
 * Gathers many unrelated layouts, among them notification rows, a chat message detail, a
 * verification code view, a replay participant row and settings rows, into one type with a few
 * generic View slots, a root and a variant number. Each constructor fixes the variant and chooses
 * which real view lands in which slot, so a slot's meaning depends on the variant alone; getRoot
 * and the named getters read the slots back by that meaning. The static bind and inflate methods
 * find children by id, throw on the first missing one, and end in the constructor whose parameter
 * types match what they found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar;
import com.garnoro.close.ui.chat.detail.view.SurveyActionView;
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar;
import com.garnoro.close.ui.onboarding.view.VerificationCodeView;
import com.garnoro.close.ui.view.PasteActionEditText;

import viewutils.ViewBindings;
import viewbinding.ViewBinding;

public final class NotificationItemBinding implements ViewBinding {
  // Identifies which of the shared layouts this binding holds; getRoot() uses it to pick the root view.
  public final int variant;

  /**
   * For variants 9 and 11 this holds a LinearLayout, while the view getRoot returns sits in
   * actionButton or indicator.
   */
  public final ViewGroup rootView;

  /**
   * These slot names do not describe their content: each constructor stores a different kind of
   * view in them, e.g. variant 8 keeps the description text in actionButton.
   */
  public final View actionButton;

  public final View indicator;

  public final View label;

  public final View space;

  public final View time;

  /**
   * The caller supplies variant and getRoot casts rootView by it, so the number must match the
   * root's type, e.g. 0 needs a LinearLayout and 5 a CardView.
   */
  public NotificationItemBinding(ViewGroup rootView, AppCompatButton actionButton, View indicator, View space,
      Space label, TextView time, TextView image, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.indicator = indicator;
    this.space = space;
    this.label = label;
    this.time = time;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    // Each case casts, which checks the type and throws ClassCastException on a mismatch without
    // changing the object. Cases 9 and 11 return actionButton and indicator rather than rootView;
    // the default covers variant 13, the VerificationCodeView, and any unknown number.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (CardView) rootView;
      case 5:
        return (CardView) rootView;
      case 6:
        return (CardView) rootView;
      case 7:
        return (MaterialCardView) rootView;
      case 8:
        return (NestedScrollView) rootView;
      case 9:
        return (RelativeLayout) actionButton;
      case 10:
        return (ConstraintLayout) rootView;
      case 11:
        return (RelativeLayout) indicator;
      case 12:
        return (RelativeLayout) rootView;
      default:
        return (VerificationCodeView) rootView;
    }
  }

  public static NotificationItemBinding bind(View view) {
    // i tracks the id being looked up, so the thrown message names the first view found missing.
    int i = R.id.chatMessageDetailDescription;
    MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(R.id.chatMessageDetailDescription, view);
    if (description != null) {
      i = R.id.chatMessageDetailImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.chatMessageDetailImage, view);
      if (imageView != null) {
        i = R.id.chatMessageDetailShopProductActionBar;
        ShopProductActionBar shopProductActionBar = (ShopProductActionBar) ViewBindings.findChildViewById(R.id.chatMessageDetailShopProductActionBar, view);
        if (shopProductActionBar != null) {
          i = R.id.chatMessageDetailSurveyActionView;
          SurveyActionView surveyActionView = (SurveyActionView) ViewBindings.findChildViewById(R.id.chatMessageDetailSurveyActionView, view);
          if (surveyActionView != null) {
            i = R.id.chatMessageDetailTitle;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(R.id.chatMessageDetailTitle, view);
            if (title != null) {
              i = R.id.chatMessageDetailWebPageActionBar;
              WebPageActionBar webPageActionBar = (WebPageActionBar) ViewBindings.findChildViewById(R.id.chatMessageDetailWebPageActionBar, view);
              if (webPageActionBar != null) {
                // Seven typed arguments with a NestedScrollView first select the variant 8
                // constructor: description goes to actionButton, image to indicator, shop bar to
                // time, survey view to image, title to space and web bar to label.
                return new NotificationItemBinding((NestedScrollView) view, description, imageView, shopProductActionBar, surveyActionView, title, webPageActionBar);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static NotificationItemBinding inflateGeneral(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // Passing the parent lets the XML layout params resolve against it, while false leaves
    // attaching the row to the caller.
    View inflate = layoutInflater.inflate(R.layout.item_notification_general, viewGroup, false);
    int i = com.davemorrissey.labs.subscaleview.R.id.image;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.image, inflate);
    if (imageView != null) {
      i = R.id.indicator;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(R.id.indicator, inflate);
      if (imageView2 != null) {
        i = com.davemorrissey.labs.subscaleview.R.id.message;
        TextView textView = (TextView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.message, inflate);
        if (textView != null) {
          i = R.id.space;
          Space space = (Space) ViewBindings.findChildViewById(R.id.space, inflate);
          if (space != null) {
            i = com.davemorrissey.labs.subscaleview.R.id.time;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.time, inflate);
            if (textView2 != null) {
              i = com.davemorrissey.labs.subscaleview.R.id.title;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.title, inflate);
              if (textView3 != null) {
                // Resolves to the CardView, ImageView, ImageView, TextView, Space constructor,
                // variant 4: image to actionButton, indicator to indicator, message to time, space
                // to space, time text to image, title to label.
                return new NotificationItemBinding((CardView) inflate, imageView, imageView2, textView, space, textView2, textView3);
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  public static NotificationItemBinding inflateParticipant(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View inflate = layoutInflater.inflate(R.layout.item_notification_participant, viewGroup, false);
    int i = R.id.button;
    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(R.id.button, inflate);
    if (appCompatButton != null) {
      i = com.davemorrissey.labs.subscaleview.R.id.image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.image, inflate);
      if (imageView != null) {
        // The image container card must exist but is not stored.
        i = R.id.imageContainer;
        if (((CardView) ViewBindings.findChildViewById(R.id.imageContainer, inflate)) != null) {
          i = R.id.indicator;
          ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(R.id.indicator, inflate);
          if (imageView2 != null) {
            i = R.id.initials;
            TextView textView = (TextView) ViewBindings.findChildViewById(R.id.initials, inflate);
            if (textView != null) {
              i = com.davemorrissey.labs.subscaleview.R.id.time;
              TextView textView2 = (TextView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.time, inflate);
              if (textView2 != null) {
                i = com.davemorrissey.labs.subscaleview.R.id.title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.title, inflate);
                if (textView3 != null) {
                  // The trailing 6 and a TextView where a Space would be rule out the first
                  // constructor, so this lands in the CardView one with variant 6: button to
                  // actionButton, image to indicator, indicator icon to space, initials to time,
                  // time text to image, title to label.
                  return new NotificationItemBinding((CardView) inflate, appCompatButton, imageView, imageView2, textView, textView2, textView3, 6);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  /**
   * Generic CardView form whose variant comes from the caller; getRoot's CardView cases are 4 to
   * 6.
   */
  public NotificationItemBinding(CardView rootView, View actionButton, View indicator, ImageView space,
      TextView time, TextView image, View label, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.indicator = indicator;
    this.space = space;
    this.time = time;
    this.image = image;
    this.label = label;
  }

  /**
   * Variant 11: the RelativeLayout in indicator is the view getRoot returns; the LinearLayout goes
   * to rootView.
   */
  public NotificationItemBinding(RelativeLayout indicator, FrameLayout image, AppCompatButton space,
      LinearLayout rootView, ImageView label, TextView time, LinearLayout actionButton) {
    this.variant = 11;
    this.indicator = indicator;
    this.image = image;
    this.space = space;
    this.rootView = rootView;
    this.label = label;
    this.time = time;
    this.actionButton = actionButton;
  }

  /**
   * Variant 12 with a RelativeLayout root; the two-argument toggle constructor below delegates
   * here.
   */
  public NotificationItemBinding(RelativeLayout rootView, ImageView actionButton, ConstraintLayout space,
      View indicator, ImageView label, TextView time, TextView image) {
    this.variant = 12;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.space = space;
    this.indicator = indicator;
    this.label = label;
    this.time = time;
    this.image = image;
  }

  /**
   * Variant 9: the RelativeLayout passed as actionButton is what getRoot returns; rootView gets a
   * LinearLayout.
   */
  public NotificationItemBinding(RelativeLayout actionButton, TextView time, AppCompatButton indicator,
      LinearLayout rootView, ImageView space, Space label, TextView image) {
    this.variant = 9;
    this.actionButton = actionButton;
    this.time = time;
    this.indicator = indicator;
    this.rootView = rootView;
    this.space = space;
    this.label = label;
    this.image = image;
  }

  /**
   * Variant 10: a ConstraintLayout root with a WebView in label and a ProgressBar in space.
   */
  public NotificationItemBinding(ConstraintLayout rootView, ImageButton actionButton, ImageView indicator,
      ImageButton image, ProgressBar space, TextView time, WebView label) {
    this.variant = 10;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.indicator = indicator;
    this.image = image;
    this.space = space;
    this.time = time;
    this.label = label;
  }

  /**
   * Variant 8, the form bind builds from a chat message detail layout.
   */
  public NotificationItemBinding(NestedScrollView rootView, MaterialTextView actionButton, ImageView indicator,
      ShopProductActionBar time, SurveyActionView image, MaterialTextView space, WebPageActionBar label) {
    this.variant = 8;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.indicator = indicator;
    this.time = time;
    this.image = image;
    this.space = space;
    this.label = label;
  }

  /**
   * Variant 13 has no case of its own in getRoot and is served by the default; the getters after
   * the image field read its slots.
   */
  public NotificationItemBinding(VerificationCodeView rootView, PasteActionEditText actionButton,
      TextInputLayout indicator, PasteActionEditText image, ContentLoadingProgressBar space, MaterialButton label,
      TextView time) {
    this.variant = 13;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.indicator = indicator;
    this.image = image;
    this.space = space;
    this.label = label;
    this.time = time;
  }

  /**
   * Variant 4, the form inflateGeneral builds.
   */
  public NotificationItemBinding(CardView rootView, ImageView actionButton, ImageView indicator, TextView time,
      Space space, TextView image, TextView label) {
    this.variant = 4;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.indicator = indicator;
    this.time = time;
    this.space = space;
    this.image = image;
    this.label = label;
  }

  /**
   * Variant 0: a LinearLayout root with two RecyclerViews, in space and label.
   */
  public NotificationItemBinding(LinearLayout rootView, View indicator, TextView time, RecyclerView space,
      RecyclerView label, LinearLayout actionButton, TextView image) {
    this.variant = 0;
    this.rootView = rootView;
    this.indicator = indicator;
    this.time = time;
    this.space = space;
    this.label = label;
    this.actionButton = actionButton;
    this.image = image;
  }

  /**
   * Variant 3: a ConstraintLayout root with ImageViews in actionButton and label.
   */
  public NotificationItemBinding(ConstraintLayout rootView, View indicator, TextView time, ImageView actionButton,
      TextView image, TextView space, ImageView label) {
    this.variant = 3;
    this.rootView = rootView;
    this.indicator = indicator;
    this.time = time;
    this.actionButton = actionButton;
    this.image = image;
    this.space = space;
    this.label = label;
  }

  /**
   * Declared here but, being final, assigned by every constructor, directly or through this(...).
   */
  public final View image;
  // The verification code view's (variant 13) views under the names its users read
  public View getFirstInput() { return actionButton; }
  public View getFirstHalfInput() { return actionButton; }
  public View getInputLayout() { return indicator; }
  public View getSecondInput() { return image; }
  public View getSecondHalfInput() { return image; }
  public View getProgressBar() { return space; }
  public View getRetryButton() { return label; }
  public View getSeparator() { return time; }
  // Variant 7, the race replay's participant row (item_replay_participant), built by
  // ReplayParticipantAdapter; the image goes to the image field, the others to the generic ones
  public NotificationItemBinding(MaterialCardView rootView, ConstraintLayout container, View followButton,
      ImageView image, TextView initials, TextView name, View progress, int variant) {
    // getRoot's case 7 casts to MaterialCardView, so any other variant passed here must match the
    // type getRoot uses for it.
    this.variant = variant;
    this.rootView = rootView;
    this.actionButton = container;
    this.indicator = followButton;
    this.image = image;
    this.space = initials;
    this.time = name;
    this.label = progress;
  }
  /**
   * Like the verification getters, these read slots without checking that variant is 7.
   */
  public View getCard() { return rootView; }
  public View getContainer() { return actionButton; }
  public View getFollowButton() { return indicator; }
  public View getInitials() { return space; }
  public View getName() { return time; }
  public View getProgress() { return label; }
  // A notification settings row of the profile setup (a RelativeLayout root, variant 12),
  // as app/timeline/ActionClickListener kind 12 reads it: its toggle
  public View toggle;
  /**
   * toggle is not final and stays null on every other constructor; here it and indicator refer to
   * the same view.
   */
  public NotificationItemBinding(RelativeLayout rootView, View toggle) {
    // The typed nulls pick the variant 12 constructor among the seven-argument overloads; every
    // slot but rootView and indicator is left null.
    this(rootView, (ImageView) null, (ConstraintLayout) null, toggle, (ImageView) null, (TextView) null, (TextView) null);
    this.toggle = toggle;
  }
}
