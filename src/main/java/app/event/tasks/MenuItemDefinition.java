/*
 * Value type for one menu entry: an id, icon and title resource ids, and a show flag. equals and
 * hashCode both use all four fields, so equal definitions also hash alike. toString renders the
 * fields in a MenuItemDefinition(id=..., iconResId=..., titleResId=..., shouldShow=...) form.
 */
package app.event.tasks;

import com.google.android.gms.internal.play_billing.v1_2;

import strings.DbStatementUtil;

public final class MenuItemDefinition {
    public final int iconResId;
    public final int id;
    public final boolean shouldShow;
    public final int titleResId;

    /**
     * The parameters run id, icon, title, flag, which is not the order the fields are declared in,
     * so call sites must follow the parameters.
     */
    public MenuItemDefinition(int id, int iconResId, int titleResId, boolean shouldShow) {
        this.id = id;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.shouldShow = shouldShow;
    }

    // The names the main shell reads the fields by (Kotlin sees these as iconRes, labelRes and
    // shouldAdd).
    public final int getIconRes() {
        return this.iconResId;
    }

    public final int getLabelRes() {
        return this.titleResId;
    }

    public final boolean getShouldAdd() {
        return this.shouldShow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemDefinition)) {
            return false;
        }
        MenuItemDefinition menuItemDefinition = (MenuItemDefinition) obj;
        // Resource ids are compared as raw ints, so two entries pointing at the same icon through
        // different ids count as different.
        return this.id == menuItemDefinition.id && this.iconResId == menuItemDefinition.iconResId && this.titleResId == menuItemDefinition.titleResId && this.shouldShow == menuItemDefinition.shouldShow;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31, combines in the icon and title ids through v1_2.B
        // with multiplier 31, then adds the flag's hash.
        return Boolean.hashCode(this.shouldShow) + v1_2.B(this.titleResId, v1_2.B(this.iconResId, Integer.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        int id = this.id;
        int iconResId = this.iconResId;
        int titleResId = this.titleResId;
        boolean shouldShow = this.shouldShow;
        StringBuilder builder = DbStatementUtil.startBuilder("MenuItemDefinition(id=", id, ", iconResId=", ", titleResId=", iconResId);
        // The title value is appended directly after the prefix the helper built, then the
        // shouldShow label and value, then the closing parenthesis.
        builder.append(titleResId);
        builder.append(", shouldShow=");
        builder.append(shouldShow);
        builder.append(")");
        return builder.toString();
    }
}
