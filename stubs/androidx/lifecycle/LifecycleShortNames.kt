/*
 * Stand-in names: short (minified) names under which the code uses the served lifecycle
 * library. s0_2 = the library's top-level LiveData/ViewModel helpers under one-letter names
 * (a = asFlow, b = asLiveData, e = createSavedStateHandle, f = distinctUntilChanged,
 * k = the owner's viewModelStore, l = viewModelScope, m = the liveData { } builder, n = map,
 * t = switchMap), each handing on to the served function.
 * y0_2 = the observer adapter the fragments pass to observe(): it hands each value to a function.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object s0_2 {
    @JvmStatic
    fun <T> a(source: LiveData<T>): Flow<T> = source.asFlow()

    @JvmStatic
    fun <T> b(source: Flow<T>): LiveData<T> = source.asLiveData()

    @JvmStatic
    fun e(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    @JvmStatic
    fun <T> f(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()

    @JvmStatic
    fun k(owner: ViewModelStoreOwner): ViewModelStore = owner.viewModelStore

    @JvmStatic
    fun l(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * liveData(context) { block() }: [block] is a suspend function of the LiveDataScope (a suspend
     * lambda, or a continuation class that takes the scope and the continuation).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> m(context: CoroutineContext, block: Any): LiveData<T> = liveData(context) {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            (block as Function2<LiveDataScope<T>, Continuation<Any?>, Any?>).invoke(scope, cont)
        }
    }

    @JvmStatic
    fun <X, Y> n(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    @JvmStatic
    fun <X, Y> t(source: LiveData<X>, transform: (X) -> LiveData<Y>?): LiveData<Y> =
        source.switchMap(transform)
}

/** Observer that hands each value to [block]; [kind] is the caller's lambda id, unused here. */
class y0_2<T>(private val block: (T) -> Unit, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
