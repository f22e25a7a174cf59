// Stand-in for a library-internal holder of a lazy value (app/onboarding2/ScopedLambda.kt kind 27).
package lazyholder

class LazyValueHolder(val lazyValue: Lazy<Any?>)
