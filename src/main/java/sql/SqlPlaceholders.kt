package sql

/** Appends "?" placeholders for an IN (...) clause, as Room's generated DAOs do. */
object SqlPlaceholders {
    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) = androidx.room.util.StringUtil.appendPlaceholders(builder, count)
}
