// Stand-in for the snapshot app/onboarding2/ScopedLambda.kt kind 15 takes of a LayoutSource.
package layoutstate

data class LayoutSnapshot(val constraints: Any?, val config: Any?)
