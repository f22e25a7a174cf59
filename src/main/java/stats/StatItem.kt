package stats

/** A statistics row; rows stand for the same item when their ids agree. */
interface StatItem {
    val id: Long
}
