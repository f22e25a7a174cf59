/*
 * Wraps annotation data as an Owner, so one annotation can be another's argument value.
 */
package app.annotation

data class AnnotationValue(val value: AnnotationData) : Owner() {
    override fun toString(): String {
        return "AnnotationValue($value)"
    }
}
