/*
 * Gives typed access to the single progress bar of the splits loading view. inflate creates the
 * layout, and bind finds the bar by id and casts the root to FrameLayout, so an instance holds
 * both the root and a non-null bar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of view_participant_detail_loading.xml: the splits loader. */
public final class ParticipantDetailLoadingBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final ProgressBar loadingProgress;

   private ParticipantDetailLoadingBinding(FrameLayout rootView, ProgressBar loadingProgress) {
      this.rootView = rootView;
      this.loadingProgress = loadingProgress;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static ParticipantDetailLoadingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The root is inflated with the parent's layout params but left detached. It is added only when
    * attachToParent is true, which needs a non-null parent.
    */
   public static ParticipantDetailLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_participant_detail_loading, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ParticipantDetailLoadingBinding bind(View rootView) {
      // A missing loadingProgress throws a NullPointerException naming its resource id, so no
      // binding is returned with a null field.
      ProgressBar loadingProgress = find(rootView, R.id.loadingProgress);
      return new ParticipantDetailLoadingBinding((FrameLayout) rootView, loadingProgress);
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
