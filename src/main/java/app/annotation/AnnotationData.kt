/*
 * Holds an annotation's class name and named arguments, printed as @Name(a=x, b=y).
 */
package app.annotation

data class AnnotationData(val className: String, val arguments: Map<String, Owner?>) {
    override fun toString(): String {
        val args = arguments.toList().joinToString { (name, value) -> "$name=$value" }
        return "@$className($args)"
    }
}
