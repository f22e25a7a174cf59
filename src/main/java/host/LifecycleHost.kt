package host

/** The lifecycle owner a chat detail binder observes under: the library's LifecycleOwner. */
typealias LifecycleHost = androidx.lifecycle.LifecycleOwner
