package B0

/**
 * The owner a view model is scoped to, found on first use through [producer], by [kind]; kind 17
 * (the full-screen race replay's detail view model) takes the owner its producer finds as is.
 */
class ViewModelOwnerProducer(val kind: Int, val producer: () -> Any) : () -> Any {
    override fun invoke(): Any = producer()
}
