package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of participant_detail_before.xml: a participant before the start: live tracking link and share button. */
public final class ParticipantDetailBeforeBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView vLiveTrackingLink;
   public final ComposeView vShare;

   private ParticipantDetailBeforeBinding(LinearLayout rootView, TextView vLiveTrackingLink, ComposeView vShare) {
      this.rootView = rootView;
      this.vLiveTrackingLink = vLiveTrackingLink;
      this.vShare = vShare;
   }

   @Override
   public LinearLayout getRoot() {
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
      TextView vLiveTrackingLink = find(rootView, R.id.vLiveTrackingLink);
      ComposeView vShare = find(rootView, R.id.vShare);
      return new ParticipantDetailBeforeBinding((LinearLayout) rootView, vLiveTrackingLink, vShare);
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
