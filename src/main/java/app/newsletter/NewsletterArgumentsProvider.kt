/*
 * Supplies, as a no-argument function, the fragment's arguments for kind 0 (failing with
 * IllegalStateException when they are null) or the fragment itself for any other kind.
 */
package app.newsletter

import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment

class NewsletterArgumentsProvider(
    @JvmField val fragment: NewsletterBottomSheetFragment,
    @JvmField val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val fragment = this.fragment
        val kind = this.kind
        when (kind) {
            0 -> {
                return fragment.arguments ?: throw IllegalStateException(
                    ("Fragment $fragment has null arguments")
                )
            }

            else -> {
                return fragment
            }
        }
    }
}
