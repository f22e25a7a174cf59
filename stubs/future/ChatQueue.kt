// Stand-in: the value-holder interface that future.AsyncResult implements: get() gives the computed value, plain gives it or null when the computation failed.
package future

interface ChatQueue {
    val plain: Any?
    fun get(): Any?
}
