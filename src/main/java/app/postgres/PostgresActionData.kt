package app.postgres

import app.datetime.CommitTimestamp
import app.serialization.RecordValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only record and oldRecord may be absent. Missing columns or commit_timestamp make decoding fail.
 */
@Serializable
data class PostgresActionData(
    val record: RecordValue? = null,
    @SerialName("old_record") val oldRecord: RecordValue? = null,
    val columns: List<String>,
    @SerialName("commit_timestamp") val commitTimestamp: CommitTimestamp,
)
