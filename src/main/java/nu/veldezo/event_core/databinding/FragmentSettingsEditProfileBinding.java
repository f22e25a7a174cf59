/*
 * Binds the edit-profile layout. bind requires the back button, the progress bar and the list, and
 * the public constructor stores them. It also exposes the root, the list and the progress bar
 * under the second names content, recycler and loadingOverlay. Each alias holds the same object as
 * its source, so a change made through either name shows on the same view.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_edit_profile.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsEditProfileBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final nu.veldezo.event_core.components.EventActionButton back;
   public final android.widget.ProgressBar progressBar;
   public final androidx.recyclerview.widget.RecyclerView recyclerView;
   /** The screen's content (its insets margins), its list and its loading indicator, as the screen's handlers name them. */
   public final android.view.View content;
   public final androidx.recyclerview.widget.RecyclerView recycler;
   public final android.view.View loadingOverlay;

   public FragmentSettingsEditProfileBinding(android.widget.LinearLayout rootView, nu.veldezo.event_core.components.EventActionButton back, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView) {
      this.rootView = rootView;
      this.back = back;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      // content is the root layout itself, not a separate child, so margins set on it move the
      // whole screen.
      this.content = rootView;
      this.recycler = recyclerView;
      this.loadingOverlay = progressBar;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsEditProfileBinding inflate(LayoutInflater inflater) {
      // With a null parent and no attach, the root gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsEditProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against parent without attaching; addView runs only when attachToParent is true,
      // and that needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_settings_edit_profile, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsEditProfileBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventActionButton back = find(rootView, R.id.back);
      android.widget.ProgressBar progressBar = find(rootView, R.id.progressBar);
      androidx.recyclerview.widget.RecyclerView recyclerView = find(rootView, R.id.recyclerView);
      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentSettingsEditProfileBinding((android.widget.LinearLayout) rootView, back, progressBar, recyclerView);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById also matches the root itself. The cast to T is unchecked, so a wrong view
      // type fails only where the result is assigned.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
