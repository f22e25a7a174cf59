/*
 * Wraps the register screen's layout: its root frame and the content frame inside it, found by id
 * once. inflate builds the tree and hands it to bind, which looks up content through find and
 * casts the root to FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of activity_register.xml: the views its screen uses, looked up by id. */
public final class ActivityRegisterBinding implements ViewBinding {
   private final android.widget.FrameLayout rootView;
   public final android.widget.FrameLayout content;

   /**
    * Public, so callers may build a binding from views they already hold. Unlike bind, nothing
    * here checks that either view is non-null.
    */
   public ActivityRegisterBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout content) {
      this.rootView = rootView;
      this.content = content;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return rootView;
   }

   public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater gets false so it returns the inflated root, not parent. Attaching happens
      // afterwards through addView, which needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_register, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityRegisterBinding bind(View rootView) {
      android.widget.FrameLayout content = find(rootView, R.id.content);
      return new ActivityRegisterBinding((android.widget.FrameLayout) rootView, content);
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
