/*
 * Pairs an optional label with an optional function and gives the pair value semantics, so two
 * instances are equal exactly when their labels and their actions are equal.
 */
package app.accessibility

class AccessibilityAction<T : Function<Boolean>>(
    val label: String?,
    val action: T?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityAction<*>) return false
        if (label != other.label) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // A null label or action contributes 0, which matches equals treating two nulls as equal.
        var result = label?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessibilityAction(label=$label, action=$action)"
    }
}
