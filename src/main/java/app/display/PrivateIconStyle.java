/*
 * Icon style that pairs the default tint with the private drawable, shared as one static instance.
 * It differs from AddIconStyle only in its icon.
 */
package app.display;

import android.content.res.ColorStateList;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import config.AppValues;

public final class PrivateIconStyle extends IconStyle {
    public static final PrivateIconStyle instance = new PrivateIconStyle(AppValues.defaultTint(), R.drawable.ic_private);

    public PrivateIconStyle(ColorStateList colorStateList, int i) {
        super(colorStateList, i);
    }
}
