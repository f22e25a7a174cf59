/*
 * Inflates or wraps fragment_selfie.xml and exposes the camera preview, the overlay pagers, the
 * gallery list, the buttons, the progress views and two nested bindings for included layouts. bind
 * looks each id up in declaration order through find, so the first absent view stops binding with
 * a NullPointerException naming that id. The nested parts are found as single views under this
 * root and then bound with their own bind, which searches only inside them. getGallery gives the
 * same RecyclerView as galleryRecycler.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_selfie.xml: selfie camera: preview, overlays, capture/gallery/flash buttons, upload details. */
public final class FragmentSelfieBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final FrameLayout insetsContainer;
   public final PreviewView previewView;
   public final ViewPager2 overlayPager;
   public final RecyclerView overlayNames;
   /**
    * Bound from the view with id selfiePreview, which must be a FrameLayout holding scrollView and
    * selfieImage, or SelfiePreviewBinding.bind throws.
    */
   public final SelfiePreviewBinding selfiePreview;
   public final ViewPager2 viewPager;
   public final RecyclerView galleryRecycler;
   public final ImageButton backButton;
   public final ImageButton flashButton;
   public final ImageButton takePhotoButton;
   public final ImageButton galleryButtonPortrait;
   public final ImageButton galleryButtonLandscape;
   /**
    * Bound from the view with id eventsContainer, which must be a LinearLayout holding the five
    * upload-detail views that SelfieEventsContainerBinding.bind requires.
    */
   public final SelfieEventsContainerBinding eventsContainer;
   public final ProgressBar progress;
   public final FrameLayout loadingOverlay;

   private FragmentSelfieBinding(FrameLayout rootView, FrameLayout insetsContainer, PreviewView previewView, ViewPager2 overlayPager, RecyclerView overlayNames, SelfiePreviewBinding selfiePreview, ViewPager2 viewPager, RecyclerView galleryRecycler, ImageButton backButton, ImageButton flashButton, ImageButton takePhotoButton, ImageButton galleryButtonPortrait, ImageButton galleryButtonLandscape, SelfieEventsContainerBinding eventsContainer, ProgressBar progress, FrameLayout loadingOverlay) {
      this.rootView = rootView;
      this.insetsContainer = insetsContainer;
      this.previewView = previewView;
      this.overlayPager = overlayPager;
      this.overlayNames = overlayNames;
      this.selfiePreview = selfiePreview;
      this.viewPager = viewPager;
      this.galleryRecycler = galleryRecycler;
      this.backButton = backButton;
      this.flashButton = flashButton;
      this.takePhotoButton = takePhotoButton;
      this.galleryButtonPortrait = galleryButtonPortrait;
      this.galleryButtonLandscape = galleryButtonLandscape;
      this.eventsContainer = eventsContainer;
      this.progress = progress;
      this.loadingOverlay = loadingOverlay;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentSelfieBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSelfieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so the parent only lends layout params; the explicit addView below
      // attaches it once, and a null parent with attachToParent true throws there.
      View root = inflater.inflate(R.layout.fragment_selfie, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSelfieBinding bind(View rootView) {
      FrameLayout insetsContainer = find(rootView, R.id.insetsContainer);
      PreviewView previewView = find(rootView, R.id.previewView);
      ViewPager2 overlayPager = find(rootView, R.id.overlayPager);
      RecyclerView overlayNames = find(rootView, R.id.overlayNames);
      // find only locates the included root; its children are then checked by the nested bind, so
      // a missing child is reported under its own id rather than under selfiePreview.
      SelfiePreviewBinding selfiePreview = SelfiePreviewBinding.bind(find(rootView, R.id.selfiePreview));
      ViewPager2 viewPager = find(rootView, R.id.viewPager);
      RecyclerView galleryRecycler = find(rootView, R.id.galleryRecycler);
      ImageButton backButton = find(rootView, R.id.backButton);
      ImageButton flashButton = find(rootView, R.id.flashButton);
      ImageButton takePhotoButton = find(rootView, R.id.takePhotoButton);
      ImageButton galleryButtonPortrait = find(rootView, R.id.galleryButtonPortrait);
      ImageButton galleryButtonLandscape = find(rootView, R.id.galleryButtonLandscape);
      SelfieEventsContainerBinding eventsContainer = SelfieEventsContainerBinding.bind(find(rootView, R.id.eventsContainer));
      ProgressBar progress = find(rootView, R.id.progress);
      FrameLayout loadingOverlay = find(rootView, R.id.loadingOverlay);
      return new FragmentSelfieBinding((FrameLayout) rootView, insetsContainer, previewView, overlayPager, overlayNames, selfiePreview, viewPager, galleryRecycler, backButton, flashButton, takePhotoButton, galleryButtonPortrait, galleryButtonLandscape, eventsContainer, progress, loadingOverlay);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // getResourceName turns the numeric id back into its package:type/name form, so the
      // exception message shows the name of the missing view as written in the layout.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }

   /** The overlay gallery, under the name the page callback scrolls it by. */
   public RecyclerView getGallery() {
      // This is the same object as the public field, so scrolling through either one reaches the
      // one list.
      return galleryRecycler;
   }
}
