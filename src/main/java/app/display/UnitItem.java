/*
 * List entry that holds a string key, an int title and a raw item list, with value equality over
 * all three.
 */
package app.display;

import com.google.android.gms.internal.play_billing.v1_2;

import java.util.List;

public final class UnitItem implements ListItem {
    public final String prefsKey;
    public final int title;
    public final List items;

    public UnitItem(String str, int i, List list) {
        this.prefsKey = str;
        this.title = i;
        this.items = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // prefsKey and items are dereferenced, so a null key or list makes equals throw
            // NullPointerException. The items compare by List.equals, element by element in order.
            return (obj instanceof UnitItem) && this.prefsKey.equals(((UnitItem) obj).prefsKey) && this.title == ((UnitItem) obj).title && this.items.equals(((UnitItem) obj).items);
        }
        return true;
    }

    public final int hashCode() {
        // The hash adds items.hashCode to the result of v1_2.B, which is applied to the title, 31
        // times the key's hash, and 31.
        return this.items.hashCode() + v1_2.B(this.title, this.prefsKey.hashCode() * 31, 31);
    }

    public final String toString() {
        return "Unit(prefsKey=" + this.prefsKey + ", title=" + this.title + ", items=" + this.items + ")";
    }
}
