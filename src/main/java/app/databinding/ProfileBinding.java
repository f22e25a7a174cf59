package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile.xml: the views its screen uses, looked up by id. */
public final class ProfileBinding implements ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final android.widget.ProgressBar loadingIndicator;
   public final android.widget.FrameLayout loadingOverlay;

   public ProfileBinding(android.widget.FrameLayout rootView, android.widget.ProgressBar loadingIndicator, android.widget.FrameLayout loadingOverlay) {
      this.rootView = rootView;
      this.loadingIndicator = loadingIndicator;
      this.loadingOverlay = loadingOverlay;
   }

   /** The loadingIndicator view under the name the screen reads it by. */
   public android.widget.ProgressBar getProgressBar() {
      return loadingIndicator;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return rootView;
   }

   public static ProfileBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_profile, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ProfileBinding bind(View rootView) {
      android.widget.ProgressBar loadingIndicator = find(rootView, R.id.loadingIndicator);
      android.widget.FrameLayout loadingOverlay = find(rootView, R.id.loadingOverlay);
      return new ProfileBinding((android.widget.FrameLayout) rootView, loadingIndicator, loadingOverlay);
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
}
