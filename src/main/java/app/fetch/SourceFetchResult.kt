package app.fetch

import app.image.ImageSource
import coil.decode.DataSource

/**
 * A [FetchResult] which stores the result of a fetch operation.
 *
 * @param source The image result.
 * @param mimeType The MIME type of the result, or null.
 * @param dataSource The data source of the result.
 */
data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult
