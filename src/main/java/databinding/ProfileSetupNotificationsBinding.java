/*
 * Binds the notifications step of profile setup. inflate reads the layout and passes its root to
 * bind. bind fetches the scroll view, title and next button directly and turns the general and
 * live-tracking rows into ListItemBinding objects through bindToggleItem. The nested Settings
 * object reads those two rows again on each call and rewraps them as NotificationItemBinding, so
 * both views of the rows share the same underlying views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_profile_setup_notifications.xml: the views its screen uses, looked up by id. */
public final class ProfileSetupNotificationsBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final android.widget.ScrollView scroll;
   public final android.widget.TextView title;
   public final app.databinding.ListItemBinding general;
   public final app.databinding.ListItemBinding liveTracking;
   public final nu.veldezo.event_core.components.EventButton next;

   public ProfileSetupNotificationsBinding(android.widget.LinearLayout rootView, android.widget.ScrollView scroll, android.widget.TextView title, app.databinding.ListItemBinding general, app.databinding.ListItemBinding liveTracking, nu.veldezo.event_core.components.EventButton next) {
      this.rootView = rootView;
      this.scroll = scroll;
      this.title = title;
      this.general = general;
      this.liveTracking = liveTracking;
      this.next = next;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static ProfileSetupNotificationsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflation is done unattached, and the view is added to the parent afterwards only on request;
    * passing true with a null parent fails at addView.
    */
   public static ProfileSetupNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_profile_setup_notifications, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ProfileSetupNotificationsBinding bind(View rootView) {
      android.widget.ScrollView scroll = find(rootView, R.id.scroll);
      android.widget.TextView title = find(rootView, R.id.title);
      // Both rows go through find first, so a missing row throws the id-naming
      // NullPointerException before bindToggleItem ever sees it.
      app.databinding.ListItemBinding general = app.databinding.ListItemBinding.bindToggleItem(find(rootView, R.id.general));
      app.databinding.ListItemBinding liveTracking = app.databinding.ListItemBinding.bindToggleItem(find(rootView, R.id.liveTracking));
      nu.veldezo.event_core.components.EventButton next = find(rootView, R.id.next);
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ProfileSetupNotificationsBinding((android.widget.LinearLayout) rootView, scroll, title, general, liveTracking, next);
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

   // The view that takes the system bar insets (app/lambda/ListenerAdapter)
   public android.view.View getContainer() {
      return getRoot();
   }

   // The two rows (general, live tracking) as app/timeline/ActionClickListener kind 12 reads
   // them: settings.firstSetting / secondSetting, each with its toggle
   public final Settings settings = new Settings();

   /**
    * The settings field is created during field initialization, before the constructor assigns
    * general and liveTracking. That works because these getters read the outer fields only when
    * called, not when the Settings object is made.
    */
   public final class Settings {
      public app.databinding.NotificationItemBinding getFirstSetting() {
         // Each call makes a new NotificationItemBinding, so two calls give distinct objects over
         // the same views. The row's root must be a RelativeLayout or the cast throws.
         return new app.databinding.NotificationItemBinding((android.widget.RelativeLayout) general.getRoot(), general.getToggle());
      }

      public app.databinding.NotificationItemBinding getSecondSetting() {
         return new app.databinding.NotificationItemBinding((android.widget.RelativeLayout) liveTracking.getRoot(), liveTracking.getToggle());
      }
   }
}
