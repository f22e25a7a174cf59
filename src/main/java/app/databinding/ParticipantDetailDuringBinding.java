/*
 * Gives typed access to the views of the participant detail screen for a participant on the
 * course. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * each view by id through find and hands them to the private constructor, so every field of an
 * instance is non-null. The last split row is bound through ParticipantDetailLastSplitBinding, so
 * its three text views are reached as fields of mtLastSplit.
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
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of participant_detail_during.xml: a participant on the course: time, stats, last split, splits, share. */
public final class ParticipantDetailDuringBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView tvTime;
   public final TextView tvCTA;
   public final RecyclerView vStats;
   public final ParticipantDetailLastSplitBinding mtLastSplit;
   public final RecyclerView vAll;
   public final RecyclerView vSplits;
   public final ComposeView vShare;

   private ParticipantDetailDuringBinding(LinearLayout rootView, TextView tvTime, TextView tvCTA, RecyclerView vStats, ParticipantDetailLastSplitBinding mtLastSplit, RecyclerView vAll, RecyclerView vSplits, ComposeView vShare) {
      this.rootView = rootView;
      this.tvTime = tvTime;
      this.tvCTA = tvCTA;
      this.vStats = vStats;
      this.mtLastSplit = mtLastSplit;
      this.vAll = vAll;
      this.vSplits = vSplits;
      this.vShare = vShare;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ParticipantDetailDuringBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent is passed to the inflater only for layout params, and attaching is done
    * afterwards, so attachToParent true needs a non-null parent.
    */
   public static ParticipantDetailDuringBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.participant_detail_during, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ParticipantDetailDuringBinding bind(View rootView) {
      TextView tvTime = find(rootView, R.id.tvTime);
      TextView tvCTA = find(rootView, R.id.tvCTA);
      RecyclerView vStats = find(rootView, R.id.vStats);
      // The included row is found here by its own id, and its label, value and action views are
      // then looked up inside that row.
      ParticipantDetailLastSplitBinding mtLastSplit = ParticipantDetailLastSplitBinding.bind(find(rootView, R.id.mtLastSplit));
      RecyclerView vAll = find(rootView, R.id.vAll);
      RecyclerView vSplits = find(rootView, R.id.vSplits);
      ComposeView vShare = find(rootView, R.id.vShare);
      // The root must be a LinearLayout; any other root type ends in a ClassCastException.
      return new ParticipantDetailDuringBinding((LinearLayout) rootView, tvTime, tvCTA, vStats, mtLastSplit, vAll, vSplits, vShare);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // A root that carries the id itself is returned before its children are searched.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
