package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.rd.PageIndicatorView;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

/** View binding of fragment_profile_anonymous.xml (the signed-out profile tab), as app.profile2.ProfileAnonymousBindingFactory builds it. */
public final class FragmentProfileAnonymousBinding implements ViewBinding {
   private final ScrollView rootView;
   public final EventButton createAccountButton;
   public final View login;
   public final ViewPager2 pager;
   public final PageIndicatorView pagerIndicator;
   public final EventActionButton settings;
   public final LinearLayout toolbar;

   public FragmentProfileAnonymousBinding(ScrollView rootView, EventButton createAccountButton, View login, ViewPager2 pager, PageIndicatorView pagerIndicator, EventActionButton settings, LinearLayout toolbar) {
      this.rootView = rootView;
      this.createAccountButton = createAccountButton;
      this.login = login;
      this.pager = pager;
      this.pagerIndicator = pagerIndicator;
      this.settings = settings;
      this.toolbar = toolbar;
   }

   @Override
   public ScrollView getRoot() {
      return rootView;
   }

   // The same views under the names the anonymous profile screen reads.
   public ScrollView getRootView() {
      return rootView;
   }

   public EventActionButton getHeaderButton() {
      return settings;
   }

   // The screen's sign-up listener (index 1) opens the sign-in screen and its sign-in listener
   // (index 2, "create account") the registration: the text button is the sign-in, the filled one
   // the account creation.
   public android.widget.TextView getSignUpButton() {
      return (android.widget.TextView) login;
   }

   public EventButton getSignInButton() {
      return createAccountButton;
   }

   public ViewPager2 getTourPager() {
      return pager;
   }

   public PageIndicatorView getPageIndicator() {
      return pagerIndicator;
   }

   // The view that takes the system bar insets (app/lambda/ListenerAdapter)
   public android.view.View getContainer() {
      return getRoot();
   }
}
