/*
 * Packs several small layouts into one type: a root ViewGroup, two untyped Object slots and a
 * variant saying which layout it is. getRoot casts the root by variant and the typed getters cast
 * the slots back, so a getter fits only the variant that stored those types. The static factories
 * find children by id, throw on the first one missing and keep just two of them.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import com.garnoro.close.ui.chat.detail.view.SurveyActionView;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.FilledToggle;

import viewutils.ViewBindings;
import viewbinding.ViewBinding;

public final class MarkerPoiBinding implements ViewBinding {
  // Identifies which of the shared layouts this binding holds; getRoot() uses it to pick the root view.
  public final int variant;

  public final ViewGroup rootView;

  public final Object first;

  public final Object second;

  public MarkerPoiBinding(ViewGroup viewGroup, Object obj, Object obj2, int i) {
    this.variant = i;
    this.rootView = viewGroup;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final View getRoot() {
    // The casts do not change the returned object; they check it, throwing ClassCastException if
    // the root is not the type the variant names. Variant 4, set by inflateMarker, returns the
    // FrameLayout, and unknown variants fall to the RelativeLayout default.
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (LinearLayout) rootView;
      case 4:
        return (FrameLayout) rootView;
      case 5:
        return (LinearLayout) rootView;
      case 6:
        return (FilledToggle) rootView;
      case 7:
        return (RelativeLayout) rootView;
      case 8:
        return (RelativeLayout) rootView;
      case 9:
        return (SurveyActionView) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  public static MarkerPoiBinding bind(View view) {
    // i follows the id being looked up so the exception names the first missing view; the
    // guideline, three cards, subtitle and title must exist but are not kept, only the two buttons
    // are, in first and second, under variant 2.
    int i = R.id.findParticipantsButton;
    EventButton eventButton = (EventButton) ViewBindings.findChildViewById(R.id.findParticipantsButton, view);
    if (eventButton != null) {
      i = R.id.guideCenter;
      if (((Guideline) ViewBindings.findChildViewById(R.id.guideCenter, view)) != null) {
        i = R.id.imageCenter;
        if (((CardView) ViewBindings.findChildViewById(R.id.imageCenter, view)) != null) {
          i = R.id.imageLeft;
          if (((CardView) ViewBindings.findChildViewById(R.id.imageLeft, view)) != null) {
            i = R.id.imageRight;
            if (((CardView) ViewBindings.findChildViewById(R.id.imageRight, view)) != null) {
              i = R.id.scanQrButton;
              EventButton eventButton2 = (EventButton) ViewBindings.findChildViewById(R.id.scanQrButton, view);
              if (eventButton2 != null) {
                i = R.id.subtitle;
                if (((TextView) ViewBindings.findChildViewById(R.id.subtitle, view)) != null) {
                  i = com.davemorrissey.labs.subscaleview.R.id.title;
                  if (((TextView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.title, view)) != null) {
                    return new MarkerPoiBinding((ConstraintLayout) view, eventButton, eventButton2, 2);
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static MarkerPoiBinding inflateMarker(LayoutInflater layoutInflater) {
    // With a null parent the XML root's layout params are not applied and the view stays detached.
    View inflate = layoutInflater.inflate(R.layout.marker_poi, null, false);
    int i = R.id.background;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.background, inflate);
    if (imageView != null) {
      i = R.id.border;
      // The border image must exist but is not stored.
      if (((ImageView) ViewBindings.findChildViewById(R.id.border, inflate)) != null) {
        i = com.davemorrissey.labs.subscaleview.R.id.icon;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.icon, inflate);
        if (imageView2 != null) {
          return new MarkerPoiBinding((FrameLayout) inflate, imageView, imageView2, 4);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  /**
   * Variant 3: a LinearLayout root, with the LinearLayout in first and the TextView in second,
   * though the parameters list second before first.
   */
  public MarkerPoiBinding(LinearLayout rootView, TextView second, LinearLayout first) {
    this.variant = 3;
    this.rootView = rootView;
    this.second = second;
    this.first = first;
  }

  /** The POI marker (marker_poi), as the route drawing inflates it. */
  public static MarkerPoiBinding inflate(LayoutInflater layoutInflater) {
    return inflateMarker(layoutInflater);
  }

  /** The POI marker's background (variant 4's first view). */
  public final ImageView getBackgroundImageView() {
    // Casts first without checking variant; on variant 3, whose first is a LinearLayout, this
    // throws ClassCastException, while inflateMarker's variant 4 holds ImageViews in both slots.
    return (ImageView) first;
  }

  /** The POI marker's background under the name the start-flag marker reads. */
  public final ImageView getBackground() {
    return (ImageView) first;
  }

  /** The POI marker's icon (variant 4's second view). */
  public final ImageView getIcon() {
    // Same unchecked cast on second; variant 4 puts the icon here, variant 3 a TextView.
    return (ImageView) second;
  }
}
