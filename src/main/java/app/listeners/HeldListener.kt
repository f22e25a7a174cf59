package app.listeners

import app.remote.ListenerId

/** A listener held for a registration, with the key it is registered under; both are cleared when it is replaced. */
class HeldListener(@Volatile @JvmField var listener: Any?, @Volatile @JvmField var key: ListenerId?)
