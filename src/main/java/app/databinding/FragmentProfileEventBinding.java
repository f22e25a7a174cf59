/*
 * Holds typed references to the event profile screen's views under an EventSwipeRefreshLayout
 * root, plus getters that expose some of them under the names the screen's classes use. Fields are
 * set once through the public constructor, and bind does not look views up itself but hands the
 * whole construction to ProfileEventBinder. A second set of getters runs a fresh findViewById
 * under the root on every call instead of caching, so those can return null when the layout lacks
 * the id. getProfileHeader wraps the avatar in a new ProfileHeader each time it is called.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of fragment_profile_event.xml (the event profile screen): the views its binder
 * (ProfileEventBinder) looks up, in its order; swipeRefresh is the root itself.
 */
public final class FragmentProfileEventBinding implements ViewBinding {
   private final nu.veldezo.event_core.components.EventSwipeRefreshLayout rootView;
   public final android.widget.FrameLayout actions;
   public final android.widget.TextView activityHeader;
   public final androidx.recyclerview.widget.RecyclerView activityRecycler;
   public final com.google.android.material.appbar.AppBarLayout appBarLayout;
   public final android.widget.ImageView arrow;
   public final android.widget.ImageView avatar;
   public final androidx.cardview.widget.CardView avatarCard;
   public final android.widget.ImageView avatarPlaceholder;
   public final android.view.View background;
   public final androidx.constraintlayout.widget.ConstraintLayout bottomContent;
   public final nu.veldezo.event_core.components.EventProfileStateButton connectStartNrButton;
   public final android.view.View divider1;
   public final android.view.View divider2;
   public final android.widget.TextView followers;
   public final android.widget.LinearLayout followersContainer;
   public final android.widget.TextView following;
   public final android.widget.LinearLayout followingContainer;
   public final android.widget.TextView headerTitle;
   public final android.widget.LinearLayout logoutButton;
   public final nu.veldezo.event_core.components.EventActionButton qrButton;
   public final android.widget.TextView recommendedHeader;
   public final androidx.compose.ui.platform.ComposeView recommendedViewPager;
   public final android.widget.LinearLayout settingsButton;
   public final android.widget.TextView startNumber;
   public final android.widget.LinearLayout startNumberLayout;
   public final android.view.View swipeRefresh;
   public final android.widget.LinearLayout topTab;
   public final android.widget.TextView topTabText;

   /**
    * Arguments are stored as given, with no lookups or null checks, so a caller must pass them in
    * this exact order; many share a type (several TextView, LinearLayout and View parameters), and
    * swapped arguments would compile and bind the wrong views silently.
    */
   public FragmentProfileEventBinding(nu.veldezo.event_core.components.EventSwipeRefreshLayout rootView, android.widget.FrameLayout actions, android.widget.TextView activityHeader, androidx.recyclerview.widget.RecyclerView activityRecycler, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.ImageView arrow, android.widget.ImageView avatar, androidx.cardview.widget.CardView avatarCard, android.widget.ImageView avatarPlaceholder, android.view.View background, androidx.constraintlayout.widget.ConstraintLayout bottomContent, nu.veldezo.event_core.components.EventProfileStateButton connectStartNrButton, android.view.View divider1, android.view.View divider2, android.widget.TextView followers, android.widget.LinearLayout followersContainer, android.widget.TextView following, android.widget.LinearLayout followingContainer, android.widget.TextView headerTitle, android.widget.LinearLayout logoutButton, nu.veldezo.event_core.components.EventActionButton qrButton, android.widget.TextView recommendedHeader, androidx.compose.ui.platform.ComposeView recommendedViewPager, android.widget.LinearLayout settingsButton, android.widget.TextView startNumber, android.widget.LinearLayout startNumberLayout, android.view.View swipeRefresh, android.widget.LinearLayout topTab, android.widget.TextView topTabText) {
      this.rootView = rootView;
      this.actions = actions;
      this.activityHeader = activityHeader;
      this.activityRecycler = activityRecycler;
      this.appBarLayout = appBarLayout;
      this.arrow = arrow;
      this.avatar = avatar;
      this.avatarCard = avatarCard;
      this.avatarPlaceholder = avatarPlaceholder;
      this.background = background;
      this.bottomContent = bottomContent;
      this.connectStartNrButton = connectStartNrButton;
      this.divider1 = divider1;
      this.divider2 = divider2;
      this.followers = followers;
      this.followersContainer = followersContainer;
      this.following = following;
      this.followingContainer = followingContainer;
      this.headerTitle = headerTitle;
      this.logoutButton = logoutButton;
      this.qrButton = qrButton;
      this.recommendedHeader = recommendedHeader;
      this.recommendedViewPager = recommendedViewPager;
      this.settingsButton = settingsButton;
      this.startNumber = startNumber;
      this.startNumberLayout = startNumberLayout;
      // swipeRefresh is kept as a plain View field apart from rootView; code needing the typed
      // layout reads rootView through its getters.
      this.swipeRefresh = swipeRefresh;
      this.topTab = topTab;
      this.topTabText = topTabText;
   }

   /** The root under the name the event profile screen reads it by. */
   public nu.veldezo.event_core.components.EventSwipeRefreshLayout getSwipeRefreshLayout() {
      // Returns the same final rootView field as getRoot and getRootView, so all three names give
      // one object.
      return rootView;
   }

   /** The root view, as the screen's insets listener takes it. */
   public nu.veldezo.event_core.components.EventSwipeRefreshLayout getRootView() {
      return rootView;
   }

   /** The collapsing toolbar (required by the binder, not kept): looked up under the root. */
   public com.google.android.material.appbar.CollapsingToolbarLayout getToolbarLayout() {
      // Each call walks the view tree again, and the result is null if no view with this id sits
      // under the root.
      return rootView.findViewById(R.id.toolbarLayout);
   }

   /** The recommended actions' header and pager under the names the screen's handler reads them by. */
   public android.widget.TextView getRecommendedActionsHeader() {
      return recommendedHeader;
   }

   /**
    * Returns the recommendedViewPager field itself, so this name and the field can never refer to
    * different views.
    */
   public androidx.compose.ui.platform.ComposeView getRecommendedActions() {
      return recommendedViewPager;
   }

   @Override
   public nu.veldezo.event_core.components.EventSwipeRefreshLayout getRoot() {
      return rootView;
   }

   public static FragmentProfileEventBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentProfileEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params during inflation without attaching the view; addView
      // below runs only when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_profile_event, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentProfileEventBinding bind(View rootView) {
      // The cast requires the binder's invoke to return a FragmentProfileEventBinding; whatever
      // view lookups and missing-view failures the binding involves happen inside that binder, not
      // in this class.
      return (FragmentProfileEventBinding) app.profile2.ProfileEventBinder.INSTANCE.invoke(rootView);
   }

   // The views app.timeline.FragmentObserver (the event profile observer) fills: the role's action
   // card, the live-tracking rows, looked up under the root; the state button is the connect
   // start number button, the start number section its layout.
   public android.view.View getActionCard() {
      // Like every getter in this group, each call searches the tree anew, so the cost repeats per
      // call and a missing id yields null instead of an exception.
      return rootView.findViewById(R.id.actionCard);
   }

   public android.widget.TextView getActionText() {
      return rootView.findViewById(R.id.actionText);
   }

   public android.widget.ImageView getActionIcon() {
      return rootView.findViewById(R.id.actionIcon);
   }

   public android.view.View getLiveTrackingRow() {
      return rootView.findViewById(R.id.liveTrackingRow);
   }

   public android.widget.TextView getTrackingTitle() {
      return rootView.findViewById(R.id.trackingTitle);
   }

   public android.view.View getTrackingContent() {
      return rootView.findViewById(R.id.trackingContent);
   }

   public android.view.View getTrackingDivider() {
      return rootView.findViewById(R.id.trackingDivider);
   }

   public android.view.View getTrackingButton() {
      return rootView.findViewById(R.id.trackingButton);
   }

   /**
    * Unlike the lookups around it, this and getStartNumberSection read stored fields rather than
    * searching the tree.
    */
   public nu.veldezo.event_core.components.EventProfileStateButton getStateButton() {
      return connectStartNrButton;
   }

   public android.widget.LinearLayout getStartNumberSection() {
      return startNumberLayout;
   }

   // The header image, the buttons and the timeline list of the event profile screen, looked up under the root.
   public android.widget.ImageView getHeaderImage() {
      // These three also search under the root on every call and return null for an absent id.
      return rootView.findViewById(R.id.headerImage);
   }

   public android.view.View getEditProfileButton() {
      return rootView.findViewById(R.id.editProfileButton);
   }

   public androidx.recyclerview.widget.RecyclerView getTimelineList() {
      return rootView.findViewById(R.id.timelineList);
   }

   // The view that takes the system bar insets (app/lambda/ListenerAdapter)
   public android.view.View getContainer() {
      // Returns getRoot(), so the insets are applied to the swipe-refresh root.
      return getRoot();
   }

   // The header (avatar) that app.profile2.ProfileEventHandler releases with the view
   public ProfileHeader getProfileHeader() {
      // A new ProfileHeader is created on each call around the same avatar view, so repeated calls
      // give distinct wrapper objects.
      return new ProfileHeader(avatar);
   }
}
