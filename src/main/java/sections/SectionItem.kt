package sections

/** A list section; sections stand for the same row when their contents are of one class. */
interface SectionItem {
    val content: Any
}
