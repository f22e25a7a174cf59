/*
 * Holds the login screen's two frame layouts, its root and the content frame, each found once so
 * callers skip repeated id lookups. inflate builds the view tree and hands it to bind. bind looks
 * the id up through find and casts the root. find throws when an id is absent, so a binding made
 * by bind never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of activity_login.xml: the views its screen uses, looked up by id. */
public final class ActivityLoginBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final FrameLayout content;

   private ActivityLoginBinding(FrameLayout rootView, FrameLayout content) {
      this.rootView = rootView;
      this.content = content;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static ActivityLoginBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false makes the inflater return the layout's own root rather than parent, and bind
      // casts that root to FrameLayout. A non-null parent still supplies the root's layout params.
      // When attachToParent is true, parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.activity_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityLoginBinding bind(View rootView) {
      FrameLayout content = find(rootView, R.id.content);
      return new ActivityLoginBinding((FrameLayout) rootView, content);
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
