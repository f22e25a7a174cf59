/*
 * List header identified by an int title, and compared, hashed and printed by that value alone.
 */
package app.display;

import text.Labels;

public final class HeaderItem implements ListItem {
    public final int title;

    public HeaderItem(int i) {
        this.title = i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two separate headers with the same title are equal and hash alike, since the hash is
            // Integer.hashCode of the title.
            return (obj instanceof HeaderItem) && this.title == ((HeaderItem) obj).title;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.title);
    }

    public final String toString() {
        return Labels.wrapInt(this.title, "Header(title=", ")");
    }
}
