package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsBinding implements ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final nu.veldezo.event_core.components.EventActionButton back;
   public final android.widget.LinearLayout content;
   public final android.widget.ProgressBar loadingIndicator;
   public final android.widget.FrameLayout loadingOverlay;
   public final androidx.recyclerview.widget.RecyclerView recycler;

   public FragmentSettingsBinding(android.widget.FrameLayout rootView, nu.veldezo.event_core.components.EventActionButton back, android.widget.LinearLayout content, android.widget.ProgressBar loadingIndicator, android.widget.FrameLayout loadingOverlay, androidx.recyclerview.widget.RecyclerView recycler) {
      this.rootView = rootView;
      this.back = back;
      this.content = content;
      this.loadingIndicator = loadingIndicator;
      this.loadingOverlay = loadingOverlay;
      this.recycler = recycler;
   }

   /** The back view under the name the screen reads it by. */
   public nu.veldezo.event_core.components.EventActionButton getImageButtonSettings() {
      return back;
   }

   /** The loadingIndicator view under the name the screen reads it by. */
   public android.widget.ProgressBar getContainerLoading() {
      return loadingIndicator;
   }

   /** The recycler view under the name the screen reads it by. */
   public androidx.recyclerview.widget.RecyclerView getItemList() {
      return recycler;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_settings, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventActionButton back = find(rootView, R.id.back);
      android.widget.LinearLayout content = find(rootView, R.id.content);
      android.widget.ProgressBar loadingIndicator = find(rootView, R.id.loadingIndicator);
      android.widget.FrameLayout loadingOverlay = find(rootView, R.id.loadingOverlay);
      androidx.recyclerview.widget.RecyclerView recycler = find(rootView, R.id.recycler);
      return new FragmentSettingsBinding((android.widget.FrameLayout) rootView, back, content, loadingIndicator, loadingOverlay, recycler);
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
