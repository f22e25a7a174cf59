// Stand-in for a Compose-internal layout source read by app/onboarding2/ScopedLambda.kt kind 15:
// its current constraints and config.
package layoutstate

class LayoutSource(var constraints: Any?, var config: Any?)
