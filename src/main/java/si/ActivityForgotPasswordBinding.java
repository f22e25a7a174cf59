/*
 * Gives the forgot-password activity its inflated layout as a typed binding, holding only the
 * root, a fragment container. The one-argument inflate delegates to the three-argument one, which
 * inflates the tree and passes it to bind for the cast.
 */
package si;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of activity_forgot_password.xml: the views its screen uses, looked up by id. */
public final class ActivityForgotPasswordBinding implements ViewBinding {
   private final androidx.fragment.app.FragmentContainerView rootView;

   public ActivityForgotPasswordBinding(androidx.fragment.app.FragmentContainerView rootView) {
      this.rootView = rootView;
   }

   @Override
   public androidx.fragment.app.FragmentContainerView getRoot() {
      return rootView;
   }

   public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
      // A null parent and false build the view detached, without any parent's layout params.
      return inflate(inflater, null, false);
   }

   public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent's layout params apply whether or not the view is attached, since attaching is a
      // separate step; attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityForgotPasswordBinding bind(View rootView) {
      // The type is not checked first: a root that is not a FragmentContainerView throws
      // ClassCastException.
      return new ActivityForgotPasswordBinding((androidx.fragment.app.FragmentContainerView) rootView);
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
