/*
 * Describes the XBM format to the imaging layer: the extensions and the format come from
 * ImageFormats.XBM, and parseImage returns null for every input.
 */
package imaging.format;

import bytesource.AnalyticsEvent;

import imagingcore.ChatQueue;
import imagingcore.ExploreHeaderListener;
import imagingcore.AppUserService;

import imagemetadata.AppUserDao;

import org.apache.commons.imaging.ImageFormats;

public final class XbmFormatInfo extends ExploreHeaderListener {
    /**
     * Filled once at class load; getExtensions returns this same array each time, so callers share
     * it.
     */
    public static final String[] EXTENSIONS;

    static {
        ImageFormats imageFormats = ImageFormats.XBM;
        imageFormats.getDefaultExtension();
        EXTENSIONS = imageFormats.getExtensions();
    }

    @Override
    public final String[] getExtensions() {
        return EXTENSIONS;
    }

    @Override
    public final ChatQueue[] getImageFormats() {
        // A fresh one-element array is built on each call.
        return new ChatQueue[]{ImageFormats.XBM};
    }

    @Override
    public final AppUserDao parseImage(AnalyticsEvent analyticsEvent, AppUserService appUserService) {
        return null;
    }
}
