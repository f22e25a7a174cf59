/*
 * Ties the share result screen's layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up each required child by id through find and passes them all to the
 * private constructor. The root must be a LinearLayout. A missing child stops binding with a
 * NullPointerException that names its id, so a binding is returned only when every view is
 * present. getViewPager and getContent give the pager and the root under other names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_share_result.xml: share result pages with back/next/abort and a processing overlay. */
public final class FragmentShareResultBinding implements ViewBinding {
   /**
    * Kept private and exposed through both getRoot and getContent, which return this same
    * LinearLayout.
    */
   private final LinearLayout rootView;
   public final FrameLayout container;
   public final ViewPager2 viewpager;
   public final MaterialButton btnBack;
   public final MaterialButton btnNext;
   public final MaterialButton btnAbort;
   public final ComposeView processingOverlay;

   private FragmentShareResultBinding(LinearLayout rootView, FrameLayout container, ViewPager2 viewpager, MaterialButton btnBack, MaterialButton btnNext, MaterialButton btnAbort, ComposeView processingOverlay) {
      this.rootView = rootView;
      this.container = container;
      this.viewpager = viewpager;
      this.btnBack = btnBack;
      this.btnNext = btnNext;
      this.btnAbort = btnAbort;
      this.processingOverlay = processingOverlay;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentShareResultBinding inflate(LayoutInflater inflater) {
      // With no parent, the root's XML layout attributes get no layout params until it is added
      // somewhere.
      return inflate(inflater, null, false);
   }

   public static FragmentShareResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching lets the parent shape the root's layout
      // params. Attaching is done by hand below, so a true attachToParent needs a non-null parent
      // or addView throws.
      View root = inflater.inflate(R.layout.fragment_share_result, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentShareResultBinding bind(View rootView) {
      // Lookups run in field order, so when both container and btnNext are missing the error names
      // container.
      FrameLayout container = find(rootView, R.id.container);
      ViewPager2 viewpager = find(rootView, R.id.viewpager);
      MaterialButton btnBack = find(rootView, R.id.btnBack);
      MaterialButton btnNext = find(rootView, R.id.btnNext);
      MaterialButton btnAbort = find(rootView, R.id.btnAbort);
      ComposeView processingOverlay = find(rootView, R.id.processingOverlay);
      // The cast runs only after every lookup, so a root of another type throws ClassCastException
      // only once all children were found.
      return new FragmentShareResultBinding((LinearLayout) rootView, container, viewpager, btnBack, btnNext, btnAbort, processingOverlay);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root itself counts as a match, so an id placed on the root resolves to the root. The
      // unchecked cast is checked only where the caller assigns the result to its declared type.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }

   // The pager under the name the page callback reads
   public ViewPager2 getViewPager() {
      return viewpager;
   }

   // The screen's content, which CallbackDispatcher's window-insets listener pads with margins.
   public LinearLayout getContent() {
      // Returns the same object as getRoot.
      return rootView;
   }
}
