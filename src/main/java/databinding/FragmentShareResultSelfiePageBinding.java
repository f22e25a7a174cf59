/*
 * Binds the selfie page's layout. inflate builds the tree with the parent's layout params and
 * attaches it only when asked. bind then finds the map container and the progress bar by id and
 * wraps them with the FrameLayout root. A missing id throws before any binding exists and names
 * that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_share_result_selfie_page.xml: the selfie page of share result: a map and a progress bar. */
public final class FragmentShareResultSelfiePageBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final FragmentContainerView mapSelfieResult;
   public final ProgressBar progressbar;

   private FragmentShareResultSelfiePageBinding(FrameLayout rootView, FragmentContainerView mapSelfieResult, ProgressBar progressbar) {
      this.rootView = rootView;
      this.mapSelfieResult = mapSelfieResult;
      this.progressbar = progressbar;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentShareResultSelfiePageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentShareResultSelfiePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // A true attachToParent with a null parent throws in addView, because attaching is done by
      // hand rather than by the inflater.
      View root = inflater.inflate(R.layout.fragment_share_result_selfie_page, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentShareResultSelfiePageBinding bind(View rootView) {
      // The map host is looked up before the progress bar, so when both are missing the message
      // names mapSelfieResult.
      FragmentContainerView mapSelfieResult = find(rootView, R.id.mapSelfieResult);
      ProgressBar progressbar = find(rootView, R.id.progressbar);
      // The cast to FrameLayout runs after both lookups succeed, so a root of another type fails
      // here with ClassCastException.
      return new FragmentShareResultSelfiePageBinding((FrameLayout) rootView, mapSelfieResult, progressbar);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // Checking the root's own id first lets an id set on the root itself resolve to the root.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
