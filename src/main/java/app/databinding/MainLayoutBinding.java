/*
 * Holds direct references to the views of the main screen layout (action bar, bottom navigation,
 * floating action buttons, bottom sheet, fragment container, Compose hosts and visibility groups)
 * so screen code reads them as fields instead of looking them up. The constructor only stores what
 * it is given, and getRoot hands back actionBarLayout; no lookups or checks happen here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import binding.LayoutBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

public final class MainLayoutBinding implements LayoutBinding {
  // Root view of the layout, returned by getRoot().
  public final ConstraintLayout actionBarLayout;

  public final EventActionButton actionButton;

  public final ConstraintLayout bottomLayout;

  public final FloatingActionButton bottomSheetActionButton;

  public final EventButton bottomSheetPrimaryButton;

  public final EventActionButton bottomSheetSecondaryButton;

  public final EventButton bottomSheetSecondaryButton1Button;

  public final FloatingActionButton centerActionButton;

  public final ImageView centerImageView;

  /**
   * Group is a ConstraintLayout helper that draws nothing and passes its visibility to every view
   * it references. This Group and the other Group fields are each declared next to an ImageView of
   * matching name.
   */
  public final Group centerImageViewGroup;

  public final ImageView centerLandscapeImageView;

  public final Group centerLandscapeImageViewGroup;

  public final ConstraintLayout contentLayout;

  /**
   * FragmentContainerView is the FrameLayout subclass meant to host fragments added through a
   * FragmentManager.
   */
  public final FragmentContainerView fragmentContainer;

  public final FloatingActionButton fragmentFirstFloatingActionButton;

  public final FloatingActionButton fragmentSecondFloatingActionButton;

  public final ImageView imageView;

  public final Group imageViewGroup;

  /**
   * Not a view but a nested binding: reach its root view through getRoot() and its rows through
   * its own getters.
   */
  public final ListItemBinding listBottomSheetLayout;

  public final FloatingActionButton listFloatingActionButton;

  /**
   * ComposeView hosts Jetpack Compose content inside a View layout, and it shows content only once
   * setContent is called on it.
   */
  public final ComposeView logoComposeView;

  public final ImageView logoImageView;

  public final Group logoImageViewGroup;

  public final FloatingActionButton navigateActionButton;

  public final TextView navigationBarSubtitle;

  public final TextView navigationBarTitle;

  public final ImageView navigationBarWebPageAvatarDefaultIcon;

  public final Group navigationBarWebPageAvatarImageGroup;

  public final TextView navigationBarWebPageSubtitle;

  public final ImageView notificationImageView;

  public final ProgressBar progressBar;

  public final BottomNavigationView rootBottomNavigationView;

  /**
   * A Compose host like logoComposeView; tempComposeView2 is a second, separate instance.
   */
  public final ComposeView tempComposeView;

  public final ComposeView tempComposeView2;

  /**
   * Thirty-four positional parameters, in the same order as the fields, with runs of one type
   * (several FloatingActionButtons, ImageView and Group pairs). Swapping two arguments of the same
   * type compiles and silently binds the wrong view.
   */
  public MainLayoutBinding(ConstraintLayout actionBarLayout,
      EventActionButton actionButton, ConstraintLayout bottomLayout,
      FloatingActionButton bottomSheetActionButton, EventButton bottomSheetPrimaryButton,
      EventActionButton bottomSheetSecondaryButton, EventButton bottomSheetSecondaryButton1Button,
      FloatingActionButton centerActionButton, ImageView centerImageView,
      Group centerImageViewGroup, ImageView centerLandscapeImageView,
      Group centerLandscapeImageViewGroup, ConstraintLayout contentLayout,
      FragmentContainerView fragmentContainer, FloatingActionButton fragmentFirstFloatingActionButton,
      FloatingActionButton fragmentSecondFloatingActionButton, ImageView imageView,
      Group imageViewGroup, ListItemBinding listBottomSheetLayout,
      FloatingActionButton listFloatingActionButton, ComposeView logoComposeView,
      ImageView logoImageView, Group logoImageViewGroup, FloatingActionButton navigateActionButton,
      TextView navigationBarSubtitle, TextView navigationBarTitle,
      ImageView navigationBarWebPageAvatarDefaultIcon,
      Group navigationBarWebPageAvatarImageGroup, TextView navigationBarWebPageSubtitle,
      ImageView notificationImageView, ProgressBar progressBar,
      BottomNavigationView rootBottomNavigationView, ComposeView tempComposeView,
      ComposeView tempComposeView2) {
    // Values are stored as given, without null checks, so a null argument stays null in its field.
    this.actionBarLayout = actionBarLayout;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.bottomSheetActionButton = bottomSheetActionButton;
    this.bottomSheetPrimaryButton = bottomSheetPrimaryButton;
    this.bottomSheetSecondaryButton = bottomSheetSecondaryButton;
    this.bottomSheetSecondaryButton1Button = bottomSheetSecondaryButton1Button;
    this.centerActionButton = centerActionButton;
    this.centerImageView = centerImageView;
    this.centerImageViewGroup = centerImageViewGroup;
    this.centerLandscapeImageView = centerLandscapeImageView;
    this.centerLandscapeImageViewGroup = centerLandscapeImageViewGroup;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.fragmentFirstFloatingActionButton = fragmentFirstFloatingActionButton;
    this.fragmentSecondFloatingActionButton = fragmentSecondFloatingActionButton;
    this.imageView = imageView;
    this.imageViewGroup = imageViewGroup;
    this.listBottomSheetLayout = listBottomSheetLayout;
    this.listFloatingActionButton = listFloatingActionButton;
    this.logoComposeView = logoComposeView;
    this.logoImageView = logoImageView;
    this.logoImageViewGroup = logoImageViewGroup;
    this.navigateActionButton = navigateActionButton;
    this.navigationBarSubtitle = navigationBarSubtitle;
    this.navigationBarTitle = navigationBarTitle;
    this.navigationBarWebPageAvatarDefaultIcon = navigationBarWebPageAvatarDefaultIcon;
    this.navigationBarWebPageAvatarImageGroup = navigationBarWebPageAvatarImageGroup;
    this.navigationBarWebPageSubtitle = navigationBarWebPageSubtitle;
    this.notificationImageView = notificationImageView;
    this.progressBar = progressBar;
    this.rootBottomNavigationView = rootBottomNavigationView;
    this.tempComposeView = tempComposeView;
    this.tempComposeView2 = tempComposeView2;
  }

  @Override
  public final View getRoot() {
    // Returns the stored actionBarLayout directly, with no variant switch or cast, unlike the
    // other bindings here.
    return actionBarLayout;
  }
}
