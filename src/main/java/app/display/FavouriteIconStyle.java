package app.display;

import android.content.res.ColorStateList;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import config.AppValues;

/**
 * Favourite icon drawn in the highlight tint.
 */
public final class FavouriteIconStyle extends IconStyle {
    /**
     * The highlight tint is read once, at class initialisation.
     */
    public static final FavouriteIconStyle instance = new FavouriteIconStyle(AppValues.highlightTint(), R.drawable.ic_favourite);

    public FavouriteIconStyle(ColorStateList colorStateList, int i) {
        super(colorStateList, i);
    }

    /** The style of the race replay's participant rows: the favourite (followed) icon. */
    public static final FavouriteIconStyle REPLAY = instance;
}
