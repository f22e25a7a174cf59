package app.model

import pd.Callback
import app.errors.ErrorResult
import app.ui.TestLabDetector
import app.users.UserLists
import timeline.TimelineState
import com.google.android.gms.internal.play_billing.v1_2

// A single function type that picks its behaviour by index: sort-key selectors, no-op failure handlers and failure loggers.
class PropertyGetter(val index: Int) : Callback<Any?, Any?> {
    // the (arity, index) form BaseCloseFragment builds
    constructor(arity: Int, index: Int) : this(index)

    /**
     * Each index casts p1 to the type that branch expects. Passing the wrong object to an instance
     * throws ClassCastException instead of returning a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Indices 0–13 return sort keys for compareValuesBy-style ordering. The value returned
        // must be Comparable for that caller.
        when (index) {
            0 -> {
                p1 as PurchasedItemProperty
                return p1.keySortOrder
            }
            1 -> {
                p1 as PurchasedItemProperty
                return p1.uuid
            }
            2 -> {
                p1 as ChatMessage
                return p1.primarySortKey
            }
            3 -> {
                p1 as ChatMessage
                return p1.secondarySortKey
            }
            4 -> {
                p1 as ChatMessage
                return p1.tertiarySortKey
            }
            5 -> {
                p1 as ShopProductProperty
                return p1.groupSortOrder
            }
            6 -> {
                p1 as ChatMessage
                return p1.uuid
            }
            7 -> {
                p1 as ShopProductProperty
                return p1.keySortOrder
            }
            8 -> {
                p1 as ShopProductProperty
                return p1.uuid
            }
            9 -> {
                p1 as SelectorOption
                return p1.sortOrder
            }
            10 -> {
                p1 as SelectorOption
                return p1.uuid
            }
            11 -> {
                p1 as PurchasedItem
                return p1.sortOrder
            }
            12 -> {
                p1 as PurchasedItem
                return p1.uuid
            }
            13 -> {
                p1 as PurchasedItemProperty
                return p1.groupSortOrder
            }
            14 -> {
                p1 as Pair<*, *>
                // Builds UserLists from a Pair. Both halves are cast unchecked, so element types
                // are not verified here.
                return UserLists(p1.first as List<Nothing>, p1.second as List<Nothing>)
            }
            15 -> {
                // Index 15 never returns. It always throws whatever v1_2.k builds from p1, and no
                // companion constant exposes it.
                throw v1_2.k(p1)
            }
            16 -> {
                // Accepts null, because the cast is to a nullable type, and does nothing.
                p1 as TimelineState?
                return Unit
            }
            // Indices 17–20 and 23 swallow the failure without logging. Return Unit so callers can
            // treat these as completed handlers.
            17 -> {
                p1 as ErrorResult
                return Unit
            }
            18 -> {
                p1 as ErrorResult
                return Unit
            }
            19 -> {
                p1 as ErrorResult
                return Unit
            }
            20 -> {
                p1 as ErrorResult
                return Unit
            }
            21 -> {
                p1 as ErrorResult
                // Logs the failure and still returns Unit, so the caller carries on as if handled.
                TestLabDetector.log("setShowFlowStorageValues failed because of failure:$p1")
                return Unit
            }
            22 -> {
                p1 as ErrorResult
                TestLabDetector.log("sendStorageValuesReceivedToCloseApi failed because of failure:$p1")
                return Unit
            }
            23 -> {
                p1 as ErrorResult
                return Unit
            }
            24 -> {
                // Nullable cast, so a null failure is logged as "null" rather than throwing.
                p1 as ErrorResult?
                TestLabDetector.log("Failure found: $p1")
                return Unit
            }
            else -> {
                // Every index above 24 lands here and always returns true after the cast.
                p1 as androidx.compose.ui.input.pointer.PointerInputChange
                return true
            }
        }
    }

    /**
     * Shared instances, one per index. Comparators should reuse these rather than construct new
     * PropertyGetter values with raw numbers.
     */
    companion object {
        val purchasedItemKeySortOrder : PropertyGetter = PropertyGetter(0)
        val propertyUuid : PropertyGetter = PropertyGetter(1)
        val chatMessagePrimarySortKey : PropertyGetter = PropertyGetter(2)
        val chatMessageSecondarySortKey : PropertyGetter = PropertyGetter(3)
        val chatMessageTertiarySortKey : PropertyGetter = PropertyGetter(4)
        val shopProductPropertyGroupSortOrder : PropertyGetter = PropertyGetter(5)
        val chatMessageUuid : PropertyGetter = PropertyGetter(6)
        val shopProductPropertyKeySortOrder : PropertyGetter = PropertyGetter(7)
        val shopProductPropertyUuid : PropertyGetter = PropertyGetter(8)
        val selectorOptionSortOrder : PropertyGetter = PropertyGetter(9)
        val selectorOptionUuid : PropertyGetter = PropertyGetter(10)
        val purchasedItemSortOrder : PropertyGetter = PropertyGetter(11)
        val purchasedItemUuid : PropertyGetter = PropertyGetter(12)
        val groupSortOrder : PropertyGetter = PropertyGetter(13)
        val userLists : PropertyGetter = PropertyGetter(14)
        val timelineStateUnit : PropertyGetter = PropertyGetter(16)
        val errorResultIgnoredA : PropertyGetter = PropertyGetter(17)
        val errorResultIgnoredB : PropertyGetter = PropertyGetter(18)
        val errorResultIgnoredC : PropertyGetter = PropertyGetter(19)
        val errorResultIgnoredD : PropertyGetter = PropertyGetter(20)
        val setShowFlowStorageFailure : PropertyGetter = PropertyGetter(21)
        val sendStorageFailure : PropertyGetter = PropertyGetter(22)
        val errorResultIgnoredE : PropertyGetter = PropertyGetter(23)
    }
}
