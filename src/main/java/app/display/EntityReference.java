/*
 * Immutable reference to an entity by type name, id column name, numeric id and an optional
 * creation time.
 */
package app.display;

import config.AppValues;

public final class EntityReference {
    public final String type;
    public final String idName;
    public final long id;
    public final Long createdAt;

    public EntityReference(String str, String str2, long j, Long l) {
        this.type = str;
        this.idName = str2;
        this.id = j;
        this.createdAt = l;
    }

    // kind 2 refers to a participant, any other kind to an article
    public EntityReference(int i, long j) {
        // The creation time is taken from AppValues.now() at construction. For example, kind 2
        // with id 7 gives participant, participant_id and 7.
        this(i == 2 ? "participant" : "article", i == 2 ? "participant_id" : "article_id", j, Long.valueOf(AppValues.now()));
    }
}
