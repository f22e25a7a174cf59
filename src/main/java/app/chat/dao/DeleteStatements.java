/*
 * Holds one SQL text per instance, picked by the index fixed at construction and returned from c
 * for the d_2 base built on the given database; of its thirty texts, three are updates and the
 * rest are deletes.
 */
package app.chat.dao;

import X2.w_2;
import O8.d_2;

public final class DeleteStatements extends d_2 {
    public final int statementIndex;

    public DeleteStatements(w_2 database, int statementIndex) {
        super(database);
        this.statementIndex = statementIndex;
    }

    // SQL of the shared statement picked by statementIndex
    @Override
    public String c() {
        // Indices 0 to 28 each map to one text; any other value, negative or above 28, falls to
        // the default, the race_elevation delete bounded by timestamp.
        switch (this.statementIndex) {
            case 0: return "DELETE FROM chat_message where uuid = ?";
            case 1: return "DELETE FROM survey_answer WHERE  chatId = ? AND surveyQuestionId = ?";
            // Takes three parameters in order: the token to set, the executeAt cutoff and the row
            // limit; the subquery takes the lowest ids first among READY rows without a token.
            case 2: return "UPDATE queue_item SET pickupToken = ?, status = 'PROCESSING' WHERE id IN (SELECT id FROM queue_item WHERE pickupToken IS null AND status = 'READY' AND executeAt <= ? ORDER BY id LIMIT ?)";
            // Only PROCESSING rows that hold a token and whose executeAt is at or before the
            // single parameter go back to READY with a null token.
            case 3: return "UPDATE queue_item SET pickupToken = null, status = 'READY' WHERE pickupToken IS NOT null AND status = 'PROCESSING' and executeAt <= ?";
            case 4: return "DELETE FROM user";
            case 5: return "DELETE FROM anonymous_settings";
            case 6: return "DELETE FROM article";
            case 7: return "DELETE FROM contact_info";
            case 8: return "DELETE FROM event WHERE id=?";
            case 9: return "DELETE FROM event";
            case 10: return "DELETE FROM event_filter";
            case 11: return "DELETE FROM events_overview";
            case 12: return "DELETE FROM favourite_events_cache";
            case 13: return "DELETE FROM gps_live_tracking_session";
            case 14: return "DELETE FROM list_shortcuts_cache WHERE eventId=?";
            case 15: return "DELETE FROM live_passing WHERE participant_id = ?";
            case 16: return "DELETE FROM live_passing";
            case 17: return "DELETE FROM notifications_cache";
            case 18: return "DELETE FROM participant WHERE id = ?";
            case 19: return "DELETE FROM participant";
            case 20: return "UPDATE participant SET lastGpsPing = ? WHERE id = ?";
            case 21: return "DELETE FROM participant_mellarel_stats";
            case 22: return "DELETE FROM participant_passings";
            case 23: return "DELETE FROM participant_splits";
            case 24: return "DELETE FROM poi_cache";
            case 25: return "DELETE FROM profile";
            case 26: return "DELETE FROM race";
            case 27: return "DELETE FROM race_elevation WHERE raceId = ?";
            case 28: return "DELETE FROM race_elevation";
            default: return "DELETE FROM race_elevation WHERE timestamp < ?";
        }
    }
}
