/*
 * Holds the views of a list screen: a coordinator root with an app bar, a swipe-refresh layout, a
 * RecyclerView, an overlay frame and three action buttons, plus a nested MarkerPoiBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

import viewbinding.ViewBinding;

public final class EventListBinding implements ViewBinding {

  public final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  /**
   * A nested MarkerPoiBinding; its own variant, not this class, decides what type its getRoot
   * casts to.
   */
  public final MarkerPoiBinding headerBinding;

  public final RecyclerView listView;

  public final FrameLayout overlayFrame;

  public final EventActionButton primaryButton;

  public final EventSwipeRefreshLayout refreshLayout;

  public final EventActionButton secondaryButton;

  public final EventActionButton tertiaryButton;

  /**
   * Three parameters share the EventActionButton type, so their positions are the only thing
   * telling primaryButton, secondaryButton and tertiaryButton apart.
   */
  public EventListBinding(CoordinatorLayout rootView,
      EventActionButton primaryButton, AppBarLayout appBar,
      EventActionButton secondaryButton, MarkerPoiBinding headerBinding,
      RecyclerView listView, EventActionButton tertiaryButton,
      FrameLayout overlayFrame, EventSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.appBar = appBar;
    this.secondaryButton = secondaryButton;
    this.headerBinding = headerBinding;
    this.listView = listView;
    this.tertiaryButton = tertiaryButton;
    this.overlayFrame = overlayFrame;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
