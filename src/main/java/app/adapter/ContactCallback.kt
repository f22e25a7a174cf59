package app.adapter

/**
 * The success callback handed to a Closer API facade: it passes the converted result (shop
 * product, purchased items, survey, timetable, image data...) on to the step that stores it
 * ([next]); [kind] names the request it answers.
 */
class ContactCallback(val kind: Int, val next: Any?) : (Any?) -> Unit {
    constructor(next: Any?) : this(0, next)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        (next as (Any?) -> Any?).invoke(result)
    }
}
