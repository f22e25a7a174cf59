/*
 * Holds the views of a chat screen, a coordinator root with a floating action button, an input
 * field, a bottom bar and a frame, plus one nested NotificationItemBinding; it only stores what
 * its caller passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import viewbinding.ViewBinding;

public final class ChatBinding implements ViewBinding {

  public final CoordinatorLayout rootView;

  public final LinearLayout bottomLayout;

  /**
   * A nested binding whose own variant decides which of its slots are filled and what its getRoot
   * returns.
   */
  public final NotificationItemBinding contentBinding;

  public final FloatingActionButton fab;

  public final FragmentContainerView fragmentContainer;

  public final EditText inputField;

  /**
   * Parameters come in an order unlike the field order and are matched by position, so callers
   * must follow this signature exactly.
   */
  public ChatBinding(CoordinatorLayout rootView,
      FloatingActionButton fab, NotificationItemBinding contentBinding,
      FrameLayout frame, FragmentContainerView fragmentContainer, LinearLayout bottomLayout,
      EditText inputField) {
    this.rootView = rootView;
    this.fab = fab;
    this.contentBinding = contentBinding;
    this.frame = frame;
    this.fragmentContainer = fragmentContainer;
    this.bottomLayout = bottomLayout;
    this.inputField = inputField;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final FrameLayout frame;
}
