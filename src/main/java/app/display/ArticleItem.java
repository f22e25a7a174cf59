/*
 * Display item that names an article by its numeric id alone. Equality, hash and text form all
 * come from that one long value.
 */
package app.display;

import text.Labels;
import ui.DisplayItem;

public final class ArticleItem extends DisplayItem {
    public final long articleId;

    public ArticleItem(long j) {
        this.articleId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two separately created items with the same articleId are equal, and both hash to
        // Long.hashCode of that id.
        return (obj instanceof ArticleItem) && this.articleId == ((ArticleItem) obj).articleId;
    }

    public final int hashCode() {
        return Long.hashCode(this.articleId);
    }

    public final String toString() {
        return Labels.wrapLong(this.articleId, "Article(articleId=", ")");
    }
}
