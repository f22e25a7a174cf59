/*
 * Holds the one argument of the full-screen image overlay, the image URL, and rebuilds it from a
 * navigation Bundle. fromBundle fails with IllegalArgumentException when the key is absent or maps
 * to null, so the overlay never opens without a URL. Equality, hashing and the string form all
 * come from that URL alone.
 */
package overlay;

import android.os.Bundle;

import navigation.NavArgs;
import timeline.TimelineState;

/**
 * Navigation arguments of the full-screen image overlay: the URL of the image it shows.
 */
public final class ImageOverlayFragmentArgs implements NavArgs {
    public final String imageUrl;

    public ImageOverlayFragmentArgs(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public static ImageOverlayFragmentArgs fromBundle(Bundle bundle) {
        // imageUrl has no default, so a bundle without it fails rather than showing nothing.
        if (TimelineState.containsArgument(bundle, "bundle", ImageOverlayFragmentArgs.class, "imageUrl")) {
            String imageUrl = bundle.getString("imageUrl");
            if (imageUrl == null) {
                throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
            }
            return new ImageOverlayFragmentArgs(imageUrl);
        }
        throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ImageOverlayFragmentArgs && imageUrl.equals(((ImageOverlayFragmentArgs) obj).imageUrl));
    }

    @Override
    public int hashCode() {
        // This hash uses the same single field as equals, so equal args hash alike.
        return imageUrl.hashCode();
    }

    @Override
    public String toString() {
        return "ImageOverlayFragmentArgs(imageUrl=" + imageUrl + ")";
    }
}
