/*
 * Binds an image screen under a LinearLayout root: an icon preview, a progress bar and four
 * material buttons named pick, cameraCapture, submit and close. inflate creates the tree and
 * passes it to bind, which looks up the six views through find in field order and then casts the
 * root. The public constructor also lets code build the binding from views it already has, without
 * any lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_material_image.xml: the views its screen uses, looked up by id. */
public final class FragmentMaterialImageBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final android.widget.ImageView icon;
   public final com.google.android.material.button.MaterialButton pick;
   public final com.google.android.material.button.MaterialButton cameraCapture;
   public final com.google.android.material.button.MaterialButton submit;
   public final com.google.android.material.button.MaterialButton close;
   public final android.widget.ProgressBar progress;

   /**
    * No validation happens here: whatever views are passed, null included, are stored as they are.
    */
   public FragmentMaterialImageBinding(android.widget.LinearLayout rootView, android.widget.ImageView icon, com.google.android.material.button.MaterialButton pick, com.google.android.material.button.MaterialButton cameraCapture, com.google.android.material.button.MaterialButton submit, com.google.android.material.button.MaterialButton close, android.widget.ProgressBar progress) {
      this.rootView = rootView;
      this.icon = icon;
      this.pick = pick;
      this.cameraCapture = cameraCapture;
      this.submit = submit;
      this.close = close;
      this.progress = progress;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentMaterialImageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentMaterialImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Not attaching here keeps the returned view as the layout root. When attachToParent is
      // true, the later addView needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_material_image, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentMaterialImageBinding bind(View rootView) {
      // Lookups run in this order and the first absent id throws. A layout missing both icon and
      // close reports only icon.
      android.widget.ImageView icon = find(rootView, R.id.icon);
      com.google.android.material.button.MaterialButton pick = find(rootView, R.id.pick);
      com.google.android.material.button.MaterialButton cameraCapture = find(rootView, R.id.cameraCapture);
      com.google.android.material.button.MaterialButton submit = find(rootView, R.id.submit);
      com.google.android.material.button.MaterialButton close = find(rootView, R.id.close);
      android.widget.ProgressBar progress = find(rootView, R.id.progress);
      return new FragmentMaterialImageBinding((android.widget.LinearLayout) rootView, icon, pick, cameraCapture, submit, close, progress);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById matches rootView itself as well as its descendants. The unchecked cast to T
      // leaves type errors to the assignment in bind.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
