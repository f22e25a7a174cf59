// Stand-in for a Compose-internal layout owner that app/onboarding2/ScopedLambda.kt kind 14 refreshes.
package layoutstate

open class LayoutOwner {
    var refreshCount: Int = 0
        private set

    open fun refresh() {
        refreshCount++
    }
}
