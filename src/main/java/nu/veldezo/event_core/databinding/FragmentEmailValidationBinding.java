/*
 * Wraps the email validation screen's inflated layout and exposes its FrameLayout root plus six
 * required child views as final fields. Callers either inflate, which builds the layout and then
 * binds it, or call bind on a layout they already inflated. Both paths run the same lookups, so
 * bind and inflate only return an instance once every required id has been found.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_email_validation.xml: the views its screen uses, looked up by id. */
public final class FragmentEmailValidationBinding implements ViewBinding {
   /**
    * Root of the layout, kept private so callers reach it only through getRoot.
    */
   private final android.widget.FrameLayout rootView;
   public final android.widget.LinearLayout container;
   public final android.widget.ImageButton backButton;
   public final android.widget.ImageView icon;
   public final android.widget.TextView messageText;
   public final android.widget.Button actionButton;
   public final android.widget.ProgressBar progressBar;

   /**
    * Only stores what it is given and checks neither ids nor types, so a caller passing views
    * directly must supply the right ones itself.
    */
   public FragmentEmailValidationBinding(android.widget.FrameLayout rootView, android.widget.LinearLayout container, android.widget.ImageButton backButton, android.widget.ImageView icon, android.widget.TextView messageText, android.widget.Button actionButton, android.widget.ProgressBar progressBar) {
      this.rootView = rootView;
      this.container = container;
      this.backButton = backButton;
      this.icon = icon;
      this.messageText = messageText;
      this.actionButton = actionButton;
      this.progressBar = progressBar;
   }

   @Override
   public android.widget.FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentEmailValidationBinding inflate(LayoutInflater inflater) {
      // A null parent means the root gets no layout params from a parent until it is added
      // somewhere.
      return inflate(inflater, null, false);
   }

   public static FragmentEmailValidationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates against the parent so its layout params are built, but never attaches there;
      // attaching is done by hand below, so bind runs on the layout's own root rather than on the
      // parent. A true attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_email_validation, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentEmailValidationBinding bind(View rootView) {
      // Lookups run in field order, so the first missing id in that order is the one reported and
      // later ids are not checked.
      android.widget.LinearLayout container = find(rootView, R.id.container);
      android.widget.ImageButton backButton = find(rootView, R.id.backButton);
      android.widget.ImageView icon = find(rootView, R.id.icon);
      android.widget.TextView messageText = find(rootView, R.id.messageText);
      android.widget.Button actionButton = find(rootView, R.id.actionButton);
      android.widget.ProgressBar progressBar = find(rootView, R.id.progressBar);
      // The layout's root must be a FrameLayout; any other root type throws ClassCastException
      // here, after all six lookups have passed.
      return new FragmentEmailValidationBinding((android.widget.FrameLayout) rootView, container, backButton, icon, messageText, actionButton, progressBar);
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
