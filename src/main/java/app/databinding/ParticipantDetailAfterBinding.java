/*
 * Binds the screen of a finished participant, keeping the linear layout root for getRoot. inflate
 * always ends in bind, which finds nine views (two of them included layouts, handed to their own
 * bindings) and calls the private constructor. The constructor then finds six more result views
 * under the same root. Every lookup goes through find, so any missing id throws
 * NullPointerException naming its resource name, and no partly filled binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of participant_detail_after.xml: a finished participant: header, stats, splits, call to action. */
public final class ParticipantDetailAfterBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ComposeView vHeader;
   public final TextView tvCTA;
   public final MaterialButton btnCTA;
   public final RecyclerView vStats;
   public final ParticipantDetailLastSplitBinding mtLastSplit;
   public final RecyclerView vAll;
   public final RecyclerView vSplits;
   public final ParticipantDetailLoadingBinding vLoading;
   /** Result rows: finish and start time, profile and compare buttons, the rankings entry, the timing disclaimer. */
   public final TextView finishTime;
   public final MaterialButton profileButton;
   public final MaterialButton compareButton;
   public final TextView startTime;
   public final View rankings;
   public final TextView disclaimer;

   private ParticipantDetailAfterBinding(LinearLayout rootView, ComposeView vHeader, TextView tvCTA, MaterialButton btnCTA, RecyclerView vStats, ParticipantDetailLastSplitBinding mtLastSplit, RecyclerView vAll, RecyclerView vSplits, ParticipantDetailLoadingBinding vLoading) {
      this.rootView = rootView;
      this.vHeader = vHeader;
      this.tvCTA = tvCTA;
      this.btnCTA = btnCTA;
      this.vStats = vStats;
      this.mtLastSplit = mtLastSplit;
      this.vAll = vAll;
      this.vSplits = vSplits;
      this.vLoading = vLoading;
      // These six lookups use the same find as bind, but they run inside the constructor. They
      // only start after bind has found all the views passed in and cast the root, so a failure
      // among them is reported after those.
      this.finishTime = find(rootView, R.id.finishTime);
      this.profileButton = find(rootView, R.id.profileButton);
      this.compareButton = find(rootView, R.id.compareButton);
      this.startTime = find(rootView, R.id.startTime);
      this.rankings = find(rootView, R.id.rankings);
      this.disclaimer = find(rootView, R.id.disclaimer);
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ParticipantDetailAfterBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ParticipantDetailAfterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.participant_detail_after, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ParticipantDetailAfterBinding bind(View rootView) {
      ComposeView vHeader = find(rootView, R.id.vHeader);
      TextView tvCTA = find(rootView, R.id.tvCTA);
      MaterialButton btnCTA = find(rootView, R.id.btnCTA);
      RecyclerView vStats = find(rootView, R.id.vStats);
      // find returns the included layout's root by its include id, and that view, not rootView, is
      // handed to the nested binding's bind, which looks up its own views under it.
      ParticipantDetailLastSplitBinding mtLastSplit = ParticipantDetailLastSplitBinding.bind(find(rootView, R.id.mtLastSplit));
      RecyclerView vAll = find(rootView, R.id.vAll);
      RecyclerView vSplits = find(rootView, R.id.vSplits);
      ParticipantDetailLoadingBinding vLoading = ParticipantDetailLoadingBinding.bind(find(rootView, R.id.vLoading));
      return new ParticipantDetailAfterBinding((LinearLayout) rootView, vHeader, tvCTA, btnCTA, vStats, mtLastSplit, vAll, vSplits, vLoading);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // Matching the root by its own id lets an id on rootView resolve to rootView; otherwise
      // findViewById searches below it. The cast is unchecked, so a wrong type only throws where
      // the caller assigns the result.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }

   /** The splits list under the name the binding cleanup (app.callbacks.DispatchLambda) reads. */
   public RecyclerView getRecyclerView() {
      return vSplits;
   }
}
