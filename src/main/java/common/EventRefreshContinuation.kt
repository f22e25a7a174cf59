package common

/** The base of the SportID image screen: the SportID screens' base activity, under the name it extends. */
typealias EventRefreshContinuation = auth.BaseActivity
