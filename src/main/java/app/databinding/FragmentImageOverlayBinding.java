/*
 * Wraps the inflated image-overlay layout and keeps direct references to its image, share spinner
 * and close button, so callers avoid repeated id lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves each required view through find and fails fast
 * if one is absent. The resulting object only stores those references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_image_overlay.xml: full-screen image with a close button and a share spinner. */
public final class FragmentImageOverlayBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final ImageView image;
   public final ProgressBar shareSpinner;
   public final ImageButton closeBtn;

   private FragmentImageOverlayBinding(FrameLayout rootView, ImageView image, ProgressBar shareSpinner, ImageButton closeBtn) {
      this.rootView = rootView;
      this.image = image;
      this.shareSpinner = shareSpinner;
      this.closeBtn = closeBtn;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentImageOverlayBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent while keeping attachToRoot false lets the inflater build layout params for
      // that parent without adding the view; the explicit addView below attaches it only when
      // attachToParent asks for it.
      View root = inflater.inflate(R.layout.fragment_image_overlay, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentImageOverlayBinding bind(View rootView) {
      ImageView image = find(rootView, R.id.image);
      ProgressBar shareSpinner = find(rootView, R.id.shareSpinner);
      ImageButton closeBtn = find(rootView, R.id.closeBtn);
      return new FragmentImageOverlayBinding((FrameLayout) rootView, image, shareSpinner, closeBtn);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root itself counts as a match, so a layout whose top view carries the id still binds;
      // otherwise findViewById searches the descendants.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
