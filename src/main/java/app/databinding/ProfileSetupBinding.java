package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile_setup.xml: the views its screen uses, looked up by id. */
public final class ProfileSetupBinding implements ViewBinding {
   private final androidx.constraintlayout.widget.ConstraintLayout rootView;
   public final nu.veldezo.event_core.components.EventActionButton back;
   public final androidx.viewpager2.widget.ViewPager2 pager;
   public final com.rd.PageIndicatorView pagerIndicator;
   public final nu.veldezo.event_core.components.EventActionButton startNumberInfo;
   public final android.widget.FrameLayout toolbar;
   public final nu.veldezo.event_core.components.EventButton nextButton;

   public ProfileSetupBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, nu.veldezo.event_core.components.EventActionButton back, androidx.viewpager2.widget.ViewPager2 pager, com.rd.PageIndicatorView pagerIndicator, nu.veldezo.event_core.components.EventActionButton startNumberInfo, android.widget.FrameLayout toolbar, nu.veldezo.event_core.components.EventButton nextButton) {
      this.rootView = rootView;
      this.back = back;
      this.pager = pager;
      this.pagerIndicator = pagerIndicator;
      this.startNumberInfo = startNumberInfo;
      this.toolbar = toolbar;
      this.nextButton = nextButton;
   }

   /** The form the step binder builds: the next button is looked up under the root. */
   public ProfileSetupBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, nu.veldezo.event_core.components.EventActionButton back, androidx.viewpager2.widget.ViewPager2 pager, com.rd.PageIndicatorView pagerIndicator, nu.veldezo.event_core.components.EventActionButton startNumberInfo, android.widget.FrameLayout toolbar) {
      this(rootView, back, pager, pagerIndicator, startNumberInfo, toolbar, find(rootView, R.id.nextButton));
   }

   /** The pager view under the name the screen reads it by. */
   public androidx.viewpager2.widget.ViewPager2 getViewPager() {
      return pager;
   }

   /** The pagerIndicator view under the name the screen reads it by. */
   public com.rd.PageIndicatorView getPageIndicator() {
      return pagerIndicator;
   }

   /** The back view under the name the screen reads it by. */
   public nu.veldezo.event_core.components.EventActionButton getBackButton() {
      return back;
   }

   @Override
   public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
   }

   public static ProfileSetupBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ProfileSetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_profile_setup, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ProfileSetupBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventActionButton back = find(rootView, R.id.back);
      androidx.viewpager2.widget.ViewPager2 pager = find(rootView, R.id.pager);
      com.rd.PageIndicatorView pagerIndicator = find(rootView, R.id.pagerIndicator);
      nu.veldezo.event_core.components.EventActionButton startNumberInfo = find(rootView, R.id.startNumberInfo);
      android.widget.FrameLayout toolbar = find(rootView, R.id.toolbar);
      nu.veldezo.event_core.components.EventButton nextButton = find(rootView, R.id.nextButton);
      return new ProfileSetupBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, back, pager, pagerIndicator, startNumberInfo, toolbar, nextButton);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }

   // The view that takes the system bar insets (app/lambda/ListenerAdapter)
   public android.view.View getContainer() {
      return getRoot();
   }
}
