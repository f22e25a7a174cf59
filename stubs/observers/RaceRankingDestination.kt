// Stand-in name: an androidx LifecycleObserver (served), the observer that
// app/di/factories/LambdaProvider.kt kind 7 removes from a lifecycle when its owner is disposed.
package observers

typealias RaceRankingDestination = androidx.lifecycle.LifecycleObserver
