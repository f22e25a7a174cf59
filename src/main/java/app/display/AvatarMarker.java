/*
 * Chart marker that holds an avatar drawable at a fixed x value of 10.0. Because the x value never
 * varies, equality and hashing depend only on the drawable.
 */
package app.display;

import android.graphics.drawable.Drawable;

public final class AvatarMarker {
    public final Drawable avatarDrawable;

    public AvatarMarker(Drawable drawable) {
        this.avatarDrawable = drawable;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AvatarMarker)) {
                return false;
            }
            AvatarMarker avatarMarker = (AvatarMarker) obj;
            // The x comparison always matches, so the result rests on the drawables' equals. A
            // null avatarDrawable on this side throws NullPointerException here.
            if (!(Double.compare(10.0, 10.0) == 0) || !this.avatarDrawable.equals(avatarMarker.avatarDrawable)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The constant term 31 * Double.hashCode(10.0) is the same for every marker, so only the
        // drawable's hash varies.
        return this.avatarDrawable.hashCode() + (Double.hashCode(10.0) * 31);
    }

    public final String toString() {
        return "AvatarMarker(xValue=10.0, avatarDrawable=" + this.avatarDrawable + ")";
    }
}
