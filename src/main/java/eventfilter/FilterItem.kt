package eventfilter

/** A filter row; rows stand for the same filter when their ids agree. */
interface FilterItem {
    val id: Long
}
