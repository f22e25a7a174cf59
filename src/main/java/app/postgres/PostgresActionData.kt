/*
 * Holds one row change with the optional new and old row as JSON, its column names and the commit
 * timestamp.
 */
package app.postgres

import app.datetime.CommitTimestamp
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing record fields decode as null, while columns and commit_timestamp must be present.
 */
@Serializable
data class PostgresActionData(
    val record: JsonObject? = null,
    @SerialName("old_record") val oldRecord: JsonObject? = null,
    val columns: List<String>,
    @SerialName("commit_timestamp") val commitTimestamp: CommitTimestamp,
)
