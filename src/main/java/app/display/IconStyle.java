/*
 * Base for icon styles, pairing a tint colour list with a drawable resource id that is fixed at
 * construction.
 */
package app.display;

import android.content.res.ColorStateList;

public abstract class IconStyle {
    public final ColorStateList tint;
    public final int iconRes;

    public IconStyle(ColorStateList colorStateList, int i) {
        this.tint = colorStateList;
        this.iconRes = i;
    }
}
