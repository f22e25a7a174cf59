// Stand-in for the state queued with a node in Compose's focus invalidation (see InvalidationQueue).
package invalidation

enum class InvalidationState { NONE, INVALIDATE }
