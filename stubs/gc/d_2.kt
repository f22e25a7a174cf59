// Short-named stand-in for the library-internal config value that
// app/callbacks/DispatchLambda.kt's second constructor takes (it keeps nothing of it and runs its
// kind 8 body); with the type resolved, DispatchLambda(n) picks the Int constructor again.
package gc

class d_2
