/*
 * Stand-in names: short (minified) names under which the code uses the served lifecycle
 * library's LiveData classes: Y_2 (MutableLiveData) and X_2 (MediatorLiveData) are thin
 * subclasses that also answer to the one-letter member names the callers use (d = getValue,
 * i = setValue, j = postValue, l = addSource, g/h = onActive/onInactive).
 */
package androidx.lifecycle

open class Y_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    open fun d(): T? = value
    fun i(value: T) = setValue(value)
    fun j(value: T) = postValue(value)
    fun k(value: T) = setValue(value)
    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}

open class X_2<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    open fun d(): T? = value
    fun i(value: T) = setValue(value)
    fun j(value: T) = postValue(value)
    open fun <S> l(source: LiveData<S>, observer: Observer<in S>) = addSource(source, observer)
    fun <S> m(source: LiveData<S>) = removeSource(source)
    /** setValue under the name the notifications paging calls. */
    fun k(value: T) = setValue(value)
    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    override fun onActive() = g()
    override fun onInactive() = h()
    open fun g() = super.onActive()
    open fun h() = super.onInactive()
    /** The sources this mediator follows (e = stop following one; the removed source is already unplugged, so null). */
    @JvmField
    val l: MediatorSources = MediatorSources(this)
}

class MediatorSources(private val mediator: MediatorLiveData<*>) {
    fun e(source: LiveData<*>): Any? {
        mediator.removeSource(source)
        return null
    }
}
