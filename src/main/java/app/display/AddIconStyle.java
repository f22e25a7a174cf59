/*
 * Icon style that pairs the app's default tint with the add drawable, shared as one static
 * instance that is built when the class loads.
 */
package app.display;

import android.content.res.ColorStateList;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import config.AppValues;

public final class AddIconStyle extends IconStyle {
    public static final AddIconStyle instance = new AddIconStyle(AppValues.defaultTint(), R.drawable.ic_add);

    public AddIconStyle(ColorStateList colorStateList, int i) {
        super(colorStateList, i);
    }
}
