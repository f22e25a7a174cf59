/*
 * Wraps view_selfie_preview.xml, inflated here or already included in the selfie screen, holding
 * its root frame layout, a scroll view and the selfie image view. bind checks both ids under the
 * root, and that the root is a FrameLayout, before building the binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of view_selfie_preview.xml: the taken selfie in a scroll view. */
public final class SelfiePreviewBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final ScrollView scrollView;
   public final ImageView selfieImage;

   private SelfiePreviewBinding(FrameLayout rootView, ScrollView scrollView, ImageView selfieImage) {
      this.rootView = rootView;
      this.scrollView = scrollView;
      this.selfieImage = selfieImage;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static SelfiePreviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SelfiePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.view_selfie_preview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static SelfiePreviewBinding bind(View rootView) {
      // Each lookup fails fast: if scrollView is absent, the selfieImage lookup never runs.
      ScrollView scrollView = find(rootView, R.id.scrollView);
      ImageView selfieImage = find(rootView, R.id.selfieImage);
      return new SelfiePreviewBinding((FrameLayout) rootView, scrollView, selfieImage);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // Comparing the root's own id first lets an id that sits on the root itself resolve to the
      // root without a tree search.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
