package results

import androidx.lifecycle.MutableLiveData

/** Hands a loaded result on to its receiver ([kind] 2: a LiveData, posted to; otherwise a one-argument function). */
class ResultForwarder(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        if (kind == 2) {
            (target as MutableLiveData<Any?>).postValue(result)
        } else {
            (target as (Any?) -> Any?).invoke(result)
        }
    }
}
