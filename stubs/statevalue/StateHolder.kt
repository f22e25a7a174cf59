// Stand-in for a Compose state read by app/onboarding2/ScopedLambda.kt kind 10: its current value.
package statevalue

class StateHolder(var value: Any?)
