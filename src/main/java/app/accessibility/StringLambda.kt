/*
 * Runs a one-argument callback chosen by caseId, using the bound text as a semantics description
 * or label, as a value to compare with, or as input when building ticket rows. Cases 0 and 4 set
 * only the description, while case 3 and any unmatched caseId also set role 5. Case 5 sets the
 * label and a progress of 0.
 */
package app.accessibility

import callbacks.RowComparator

import kotlin.jvm.internal.Lambda

import media.ImageKind

import app.model.ImageMeta

import purchases.PurchasedItemRow

import ticketing.TicketTexts

import tickets.PurchasedItemContent
import tickets.TicketSettings

/**
 * One-argument callback bound to [text] whose behaviour is selected by [caseId].
 */
class StringLambda(
    val text: String,
    val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> {
                SemanticsSetters.setDescription(o as SemanticsConfig, text)
                Unit
            }
            // Uses equals, so a null or non-String argument gives false.
            1 -> o == text
            2 -> {
                val pair = o as Pair<*, *>
                // Only the pair's first element is compared; the second is ignored.
                pair.first == text
            }
            3 -> {
                val receiver = o as SemanticsConfig
                SemanticsSetters.setDescription(receiver, text)
                SemanticsSetters.setRole(receiver, 5)
                Unit
            }
            4 -> {
                SemanticsSetters.setDescription(o as SemanticsConfig, text)
                Unit
            }
            5 -> {
                val receiver = o as SemanticsConfig
                SemanticsKeys.labelKey.set(receiver, text)
                SemanticsKeys.progressKey.set(receiver, 0.0f)
                Unit
            }
            6 -> {
                val pair = o as Pair<*, *>
                val contents = pair.first as List<PurchasedItemContent>
                val settings = pair.second as TicketSettings
                // Each content becomes a row holding its ticket artwork and proof images looked up
                // by kind, either of which may be null. The row's label is built by TicketTexts
                // from the settings, the item's ticket type and the text. The rows are then sorted
                // with RowComparator(4).
                contents.map { content ->
                    val item = content.item
                    val images = content.images
                    val label = TicketTexts.describe(settings, item.details().ticketType, text)
                    PurchasedItemRow(
                        content.item,
                        images[ImageKind.TICKET_ARTWORK] as ImageMeta?,
                        images[ImageKind.PURCHASED_ITEM_PROOF] as ImageMeta?,
                        label
                    )
                }.sortedWith(RowComparator(4))
            }
            else -> {
                val receiver = o as SemanticsConfig
                SemanticsSetters.setDescription(receiver, text)
                SemanticsSetters.setRole(receiver, 5)
                Unit
            }
        }
    }
}
