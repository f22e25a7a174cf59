package callbacks

/** A callback that receives one event payload. */
interface EventCallback<T> {
    fun invoke(payload: T)
}
