/*
 * Gives one type to several control layouts. Five constructors each store a different set of
 * widget types into the same fields and set a distinct variant from 0 to 4, so code can tell which
 * layout it holds. Most fields are typed View so each constructor can put its own widget type in
 * them, but counter and seekbarMax are TextView in every case. The static bind method looks up the
 * controls in an existing view and builds variant 3. The getters expose the fields under further
 * names, and some pairs of getters return the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import com.garnoro.close.ui.library.CloseVerticalViewPager;
import com.garnoro.close.utils.ImageSelectorScrollView;

import nu.veldezo.event_core.components.EventProfileStateButton;
import views.ViewFinder;

/**
 * Binding shared by several layouts; the field names follow the playback controls layout.
 */
public final class PlaybackControlsBinding implements ViewBinding {
  /** Identifies the layout this binding was created for. */
  public final int variant;

  public final ConstraintLayout root;

  public final TextView counter;

  /**
   * Holds an ImageView, CardView, MaterialButton, EventProfileStateButton or Space depending on
   * the constructor, so callers must check variant before casting.
   */
  public final View fastButton;

  public final View playPauseButton;

  /**
   * Only variant 3 stores a Slider here; the other variants store an ImageView, AppCompatButton or
   * TextView.
   */
  public final View seekbar;

  public final TextView seekbarMax;

  public final View seekbarMin;

  public final View slowButton;

  public PlaybackControlsBinding(ConstraintLayout root, ImageView fastButton,
      ImageSelectorScrollView seekbarMin, CloseVerticalViewPager playPauseButton,
      ImageView seekbar, TextView counter, ImageView slowButton, TextView seekbarMax) {
    // Variant 4 puts a CloseVerticalViewPager in playPauseButton and an ImageSelectorScrollView in
    // seekbarMin.
    this.variant = 4;
    this.root = root;
    this.fastButton = fastButton;
    this.seekbarMin = seekbarMin;
    this.playPauseButton = playPauseButton;
    this.seekbar = seekbar;
    this.counter = counter;
    this.slowButton = slowButton;
    this.seekbarMax = seekbarMax;
  }

  public PlaybackControlsBinding(ConstraintLayout root, CardView fastButton, ImageView seekbar,
      ConstraintLayout slowButton, TextView counter, TextView seekbarMax, TextView seekbarMin,
      TextView playPauseButton) {
    // Variant 1 puts a CardView in fastButton and a ConstraintLayout in slowButton.
    this.variant = 1;
    this.root = root;
    this.fastButton = fastButton;
    this.seekbar = seekbar;
    this.slowButton = slowButton;
    this.counter = counter;
    this.seekbarMax = seekbarMax;
    this.seekbarMin = seekbarMin;
    this.playPauseButton = playPauseButton;
  }

  public PlaybackControlsBinding(ConstraintLayout root, TextView counter,
      MaterialButton fastButton, MaterialButton playPauseButton, Slider seekbar,
      TextView seekbarMax, TextView seekbarMin, MaterialButton slowButton) {
    // Variant 3 takes the widget types that bind finds, so every binding built by bind has this
    // variant.
    this.variant = 3;
    this.root = root;
    this.counter = counter;
    this.fastButton = fastButton;
    this.playPauseButton = playPauseButton;
    this.seekbar = seekbar;
    this.seekbarMax = seekbarMax;
    this.seekbarMin = seekbarMin;
    this.slowButton = slowButton;
  }

  public PlaybackControlsBinding(ConstraintLayout root, EventProfileStateButton fastButton,
      ImageView playPauseButton, TextView counter, AppCompatButton seekbar,
      DonutProgress slowButton, TextView seekbarMax, TextView seekbarMin) {
    // Variant 2 puts a DonutProgress in slowButton and an AppCompatButton in seekbar.
    this.variant = 2;
    this.root = root;
    this.fastButton = fastButton;
    this.playPauseButton = playPauseButton;
    this.counter = counter;
    this.seekbar = seekbar;
    this.slowButton = slowButton;
    this.seekbarMax = seekbarMax;
    this.seekbarMin = seekbarMin;
  }

  public PlaybackControlsBinding(ConstraintLayout root, Space fastButton, TextView counter,
      TextView seekbarMax, TextView seekbarMin, TextView playPauseButton, TextView seekbar,
      TextView slowButton) {
    // Variant 0 stores a Space in fastButton and a TextView in every other control field.
    this.variant = 0;
    this.root = root;
    this.fastButton = fastButton;
    this.counter = counter;
    this.seekbarMax = seekbarMax;
    this.seekbarMin = seekbarMin;
    this.playPauseButton = playPauseButton;
    this.seekbar = seekbar;
    this.slowButton = slowButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PlaybackControlsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, with id still set to the view that was not
    // found.
    missingId: {
      // The lookups run in a fixed order, so when several views are absent the message names the
      // first one, starting with controlsFlow.
      id = R.id.controlsFlow;
      Flow controlsFlow = (Flow) ViewFinder.findChildViewById(id, rootView);
      if (controlsFlow == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterDescription;
      TextView counterDescription = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (counterDescription == null) {
        break missingId;
      }

      id = R.id.fastButton;
      MaterialButton fastButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (fastButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      MaterialButton playPauseButton =
          (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = (Slider) ViewFinder.findChildViewById(id, rootView);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbarMax;
      TextView seekbarMax = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (seekbarMax == null) {
        break missingId;
      }

      id = R.id.seekbarMin;
      TextView seekbarMin = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (seekbarMin == null) {
        break missingId;
      }

      id = R.id.slowButton;
      MaterialButton slowButton = (MaterialButton) ViewFinder.findChildViewById(id, rootView);
      if (slowButton == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; otherwise it throws ClassCastException
      // rather than the missing-view error.
      return new PlaybackControlsBinding((ConstraintLayout) rootView, counter, fastButton,
          playPauseButton, seekbar, seekbarMax, seekbarMin, slowButton);
    }
    // For example, with no seekbar child, id holds R.id.seekbar and the message ends with the
    // package:id/seekbar form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the race replay screens read these controls under (slower, play/pause, faster,
  // the time slider and its start and end labels)
  public View getPlayButton() {
    return playPauseButton;
  }

  /**
   * Returns slowButton, the same view getSpeedDownButton returns.
   */
  public View getSlowerButton() {
    return slowButton;
  }

  /**
   * Returns fastButton, as getSpeedUpButton does.
   */
  public View getFasterButton() {
    return fastButton;
  }

  public View getSpeedDownButton() {
    return slowButton;
  }

  public View getSpeedUpButton() {
    return fastButton;
  }

  /**
   * Returned as View; only a variant 3 binding holds a Slider, so a cast to Slider is valid only
   * after checking variant.
   */
  public View getSlider() {
    return seekbar;
  }

  public View getStartTime() {
    return seekbarMin;
  }

  /**
   * Can return TextView because every constructor stores a TextView in seekbarMax.
   */
  public TextView getEndTime() {
    return seekbarMax;
  }

  /**
   * Likewise, counter is a TextView in each variant.
   */
  public TextView getCurrentTime() {
    return counter;
  }
}
