/*
 * Predicate whose test depends on classId. Ids 0, 2 and 3 ask the stored ParticipantMatcher, and 1
 * asks the stored EventIdMatcher. Id 4 checks whether an Item's categories contain the stored
 * Category. Any other id checks whether the stored file name's extension is among the Item's
 * extensions. value must have the type its classId casts to.
 */
package app.compare;

import app.filetypes.Category;
import app.filetypes.Item;
import app.text.EventIdMatcher;

import java.util.Locale;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int classId;
    public final Object value;

    public FilterPredicate(int classId, Object value) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.classId) {
            case 0:
                return ((Boolean) ((ParticipantMatcher) this.value).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((EventIdMatcher) this.value).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((ParticipantMatcher) this.value).invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) ((ParticipantMatcher) this.value).invoke(obj)).booleanValue();
            case 4:
                Category category = (Category) this.value;
                Category[] categories = ((Item) obj).getCategories();
                boolean found = false;
                // Compares with equals, not identity, and an empty categories array gives false.
                for (Category candidate : categories) {
                    if (candidate.equals(category)) {
                        found = true;
                        break;
                    }
                }
                return found;
            default:
                String str = (String) this.value;
                String[] extensions = ((Item) obj).getExtensions();
                // Starts true, so an Item whose extensions array is null accepts every name.
                boolean matches = true;
                if (extensions != null) {
                    // 46 is '.', the extension follows the last one
                    int lastIndexOf = str.lastIndexOf(46);
                    if (lastIndexOf >= 0) {
                        // Locale.ENGLISH keeps lower-casing independent of the device locale. For
                        // "Photo.JPG" the dot is at index 5, so "jpg" must equal an extension
                        // exactly, and a name with no dot fails.
                        String lowerCase = str.substring(lastIndexOf + 1).toLowerCase(Locale.ENGLISH);
                        for (String extension : extensions) {
                            if (extension.equals(lowerCase)) {
                                return matches;
                            }
                        }
                    }
                    matches = false;
                }
                return matches;
        }
    }
}
