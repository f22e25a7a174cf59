package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of participant_detail_before.xml: a participant before the start: the countdown to
 * his start, show on map, his personal links (the views the first commit's
 * app.participant2.ParticipantDetailBeforeBinder binds, which is this binding's bind), the live
 * tracking link and the share button (the two the first commit's fragment reads).
 */
public final class ParticipantDetailBeforeBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final TextView daysLeft;
   public final TextView daysUnit;
   public final View dividerDistancePace;
   public final View dividerPaceFinish;
   public final View dividerTimeLeft;
   public final ComposeView personalUrlPager;
   public final EventButton showOnMapButton;
   public final TextView timeLeft;
   public final TextView vLiveTrackingLink;
   public final ComposeView vShare;

   /** As the binder makes it; the live tracking link and share button are looked up under rootView. */
   public ParticipantDetailBeforeBinding(ConstraintLayout rootView, TextView daysLeft, TextView daysUnit,
         View dividerDistancePace, View dividerPaceFinish, View dividerTimeLeft, ComposeView personalUrlPager,
         EventButton showOnMapButton, TextView timeLeft) {
      this.rootView = rootView;
      this.daysLeft = daysLeft;
      this.daysUnit = daysUnit;
      this.dividerDistancePace = dividerDistancePace;
      this.dividerPaceFinish = dividerPaceFinish;
      this.dividerTimeLeft = dividerTimeLeft;
      this.personalUrlPager = personalUrlPager;
      this.showOnMapButton = showOnMapButton;
      this.timeLeft = timeLeft;
      this.vLiveTrackingLink = find(rootView, R.id.vLiveTrackingLink);
      this.vShare = find(rootView, R.id.vShare);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static ParticipantDetailBeforeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ParticipantDetailBeforeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.participant_detail_before, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ParticipantDetailBeforeBinding bind(View rootView) {
      return app.participant2.ParticipantDetailBeforeBinder.binder.invoke(rootView);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
