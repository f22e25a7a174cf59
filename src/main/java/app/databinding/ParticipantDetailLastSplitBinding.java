/*
 * Gives typed access to the three text views of one last split row. inflate creates the row and
 * calls bind, which finds the label, value and action views under the root and builds the binding.
 * ParticipantDetailDuringBinding calls bind directly on the row it finds inside its own layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of view_participant_detail_last_split.xml: the last split row: label, value and action. */
public final class ParticipantDetailLastSplitBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView labelTextView;
   public final TextView valueTextView;
   public final TextView actionTextView;

   private ParticipantDetailLastSplitBinding(LinearLayout rootView, TextView labelTextView, TextView valueTextView, TextView actionTextView) {
      this.rootView = rootView;
      this.labelTextView = labelTextView;
      this.valueTextView = valueTextView;
      this.actionTextView = actionTextView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ParticipantDetailLastSplitBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflating against the parent gives the row its layout params without attaching it. Attaching
    * happens in the branch below, which needs a non-null parent.
    */
   public static ParticipantDetailLastSplitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_participant_detail_last_split, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Views are looked up in field order, so the first missing id is the one named in the
    * exception.
    */
   public static ParticipantDetailLastSplitBinding bind(View rootView) {
      TextView labelTextView = find(rootView, R.id.labelTextView);
      TextView valueTextView = find(rootView, R.id.valueTextView);
      TextView actionTextView = find(rootView, R.id.actionTextView);
      // The row's root has to be a LinearLayout for this cast to pass.
      return new ParticipantDetailLastSplitBinding((LinearLayout) rootView, labelTextView, valueTextView, actionTextView);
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
