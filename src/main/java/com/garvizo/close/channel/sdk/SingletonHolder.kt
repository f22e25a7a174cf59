package com.garvizo.close.channel.sdk

/**
 * Holds the one instance of a class that needs an argument to be built; getInstance builds it on
 * the first call and returns the same instance afterwards.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
