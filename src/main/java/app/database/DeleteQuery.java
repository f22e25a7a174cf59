/*
 * Supplies the SQL text of one DELETE statement, chosen once by the variant number given at
 * construction and returned unchanged from every c() call.
 */
package app.database;

import O8.d_2;
import X2.w_2;

public final class DeleteQuery extends d_2 {
    public final int variant;

    public DeleteQuery(w_2 roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String c() {
        // Variants 0 and 4 and the default each carry one ? placeholder; any number outside 0 to
        // 6, negative ones included, gives the timetable_cache delete.
        switch (this.variant) {
            case 0:
                return "DELETE FROM ranking_filter WHERE eventId = ?";
            case 1:
                return "DELETE FROM ranking_filter";
            case 2:
                return "DELETE FROM rankings_cache";
            case 3:
                return "DELETE FROM ranking";
            case 4:
                return "DELETE FROM ranking WHERE race_id=?";
            case 5:
                return "DELETE FROM sponsor_category";
            case 6:
                return "DELETE FROM timeline";
            default:
                return "DELETE FROM timetable_cache WHERE raceId=?";
        }
    }
}
