/*
 * Wraps the inflated activity_image layout, whose root must be a FrameLayout, and exposes that
 * root as the binding's root. Both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of activity_image.xml: the SportID photo screen's container for its form fragment. */
public final class ActivityImageBinding implements ViewBinding {
   private final FrameLayout rootView;

   public ActivityImageBinding(FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static ActivityImageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching still gives the root the parent's layout
      // params. Attaching is then done by hand, so passing attachToParent true with a null parent
      // throws at addView.
      View root = inflater.inflate(R.layout.activity_image, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityImageBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // A root that is not a FrameLayout fails here with a ClassCastException.
      return new ActivityImageBinding((FrameLayout) rootView);
   }
}
