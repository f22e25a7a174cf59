// Stand-in for a Compose-internal lookup of a slot's reuse key (a lazy layout item's content
// type), used by app/shared/ParamsHolder's slot reuse policy.
package keys

fun interface KeyExtractor {
    fun extract(slotId: Any?): Any?
}
