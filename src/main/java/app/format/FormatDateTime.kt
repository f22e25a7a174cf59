package app.format

import java.time.temporal.TemporalAccessor

/** [value] formatted with [pattern], as util.DateFormatter.format does. */
fun formatDateTime(pattern: String, value: TemporalAccessor): String = util.DateFormatter.format(pattern, value)
