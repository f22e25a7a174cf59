/*
 * Holds the views of a block with a LinearLayout root: value and label text views, four
 * containers, a divider, a separator, a spacer and a wrapping group. Two constructors serve two
 * layouts that differ in the wrapper's type and in parameter order. Each constructor sets variant
 * so callers know which layout they hold. Nothing here looks views up; callers supply them.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StatsBinding implements ViewBinding {
  /** Identifies the layout this binding was created for. */
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView value1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final View divider;

  /**
   * Typed ViewGroup because variant 0 supplies a FrameLayout and variant 1 a LinearLayout, so a
   * cast is valid only after checking variant.
   */
  @NonNull
  public final ViewGroup wrapper;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView value2;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView value3;

  @NonNull
  public final LinearLayout container4;

  @NonNull
  public final TextView value4;

  public StatsBinding(@NonNull LinearLayout rootView, @NonNull TextView label1,
      @NonNull LinearLayout container1, @NonNull TextView value1, @NonNull LinearLayout container2,
      @NonNull TextView label2, @NonNull LinearLayout container3, @NonNull View divider,
      @NonNull FrameLayout wrapper, @NonNull Space spacer, @NonNull TextView value2,
      @NonNull View separator, @NonNull TextView caption, @NonNull TextView value3,
      @NonNull LinearLayout container4, @NonNull TextView value4) {
    // Variant 0 takes wrapper as a FrameLayout, placed between divider and spacer.
    this.variant = 0;
    this.rootView = rootView;
    this.label1 = label1;
    this.container1 = container1;
    this.value1 = value1;
    this.container2 = container2;
    this.label2 = label2;
    this.container3 = container3;
    this.divider = divider;
    this.wrapper = wrapper;
    this.spacer = spacer;
    this.value2 = value2;
    this.separator = separator;
    this.caption = caption;
    this.value3 = value3;
    this.container4 = container4;
    this.value4 = value4;
  }

  public StatsBinding(@NonNull LinearLayout rootView, @NonNull TextView label1,
      @NonNull LinearLayout container1, @NonNull TextView value1, @NonNull LinearLayout container2,
      @NonNull TextView label2, @NonNull LinearLayout container3,
      @NonNull LinearLayout container4, @NonNull View divider, @NonNull Space spacer,
      @NonNull TextView value2, @NonNull View separator, @NonNull TextView caption,
      @NonNull TextView value3, @NonNull LinearLayout wrapper, @NonNull TextView value4) {
    // Variant 1 moves container4 ahead of divider and takes wrapper as a LinearLayout just before
    // value4. Because container4 and wrapper are both LinearLayout here, swapping those two
    // arguments still compiles.
    this.variant = 1;
    this.rootView = rootView;
    this.label1 = label1;
    this.container1 = container1;
    this.value1 = value1;
    this.container2 = container2;
    this.label2 = label2;
    this.container3 = container3;
    this.container4 = container4;
    this.divider = divider;
    this.spacer = spacer;
    this.value2 = value2;
    this.separator = separator;
    this.caption = caption;
    this.value3 = value3;
    this.wrapper = wrapper;
    this.value4 = value4;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root in both variants.
    return rootView;
  }
}
