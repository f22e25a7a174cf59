package app.sqlutil

/** The `?` placeholders of an `IN (...)` list, as the DAO callables build their SQL. */
object SqlPlaceholders {
    /** Appends [count] placeholders separated by commas ("?,?,?") to [builder]. */
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        for (i in 0 until count) {
            builder.append('?')
            if (i < count - 1) builder.append(',')
        }
    }
}
