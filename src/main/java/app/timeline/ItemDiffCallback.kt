/*
 * Implements both checks of W2.b_2 for many lists, switching on the same `type` number in each
 * method, so a given number must mean the same item kind in both. Content checks use equals,
 * except type 26, which compares references. Identity checks use an id, URL, key or runtime class,
 * and are coarser than the content checks. Branches that cast with `as` require every item in that
 * list to be of the named kind and throw ClassCastException otherwise. Types above 28 fall back to
 * equals and a class comparison.
 */
package app.timeline

import entries.ContentItem
import entries.EntryWrapper
import eventfilter.FilterItem
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.model.TimetableItem
import nu.veldezo.event_core.feature.selfie_action.ZenmeVex
import app.racelist.SelectableItem
import sections.SectionItem
import minofen.SelectableEventFilterPreset
import stats.StatItem

/**
 * Diff callback shared by several lists; [type] selects the item kind.
 * [b] compares contents, [d] compares item identity.
 */
class ItemDiffCallback(
    val type: Int,
) : W2.b_2<Any>() {

    /**
     * Where a branch casts before equals, the cast adds no logic; it only rejects an item of the
     * wrong kind.
     */
    override fun b(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> oldItem == newItem
            1 -> (oldItem as ListShortcut) == (newItem as ListShortcut)
            2 -> (oldItem as Sponsor) == (newItem as Sponsor)
            3 -> oldItem == newItem
            4 -> (oldItem as TimelineHeaderComponent) == (newItem as TimelineHeaderComponent)
            5 -> (oldItem as TimetableItem) == (newItem as TimetableItem)
            6 -> oldItem == newItem
            7 -> (oldItem as ReplayPassing) == (newItem as ReplayPassing)
            8 -> (oldItem as SelectableItem<Any>) == (newItem as SelectableItem<Any>)
            9 -> oldItem == newItem
            10 -> (oldItem as Race) == (newItem as Race)
            11 -> (oldItem as SectionItem) == (newItem as SectionItem)
            12 -> (oldItem as FilterItem) == (newItem as FilterItem)
            13 -> (oldItem as Race) == (newItem as Race)
            14 -> oldItem == newItem
            15 -> oldItem == newItem
            16 -> oldItem == newItem
            17 -> (oldItem as SportCount) == (newItem as SportCount)
            18 -> (oldItem as SportCount) == (newItem as SportCount)
            19 -> (oldItem as SelectableItem<Any>) == (newItem as SelectableItem<Any>)
            20 -> (oldItem as EntryWrapper) == (newItem as EntryWrapper)
            21 -> oldItem == newItem
            22 -> (oldItem as SelectableEventFilterPreset) == (newItem as SelectableEventFilterPreset)
            23 -> (oldItem as ExploreHeaderComponent) == (newItem as ExploreHeaderComponent)
            24 -> oldItem == newItem
            25 -> (oldItem as SelfieOverlay) == (newItem as SelfieOverlay)
            // Type 26 compares references in both methods, so a new ZenmeVex object with equal
            // fields makes both b and d return false.
            26 -> (oldItem as ZenmeVex) === (newItem as ZenmeVex)
            27 -> (oldItem as ContentItem) == (newItem as ContentItem)
            28 -> oldItem == newItem
            else -> oldItem == newItem
        }
    }

    /**
     * Identity is kept coarser than content. For example, type 4 treats any two headers of the
     * same class as one item, and b then decides whether that item changed.
     */
    override fun d(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            // Profiles and Participants match by id. A Profile against a Participant, or any other
            // pair, falls through to the class check, which is false for differing classes and
            // true for any two objects of one class.
            0 -> if (oldItem is Profile && newItem is Profile) {
                oldItem.id == newItem.id
            } else if (oldItem is Participant && newItem is Participant) {
                oldItem.id == newItem.id
            } else {
                oldItem.javaClass == newItem.javaClass
            }
            1 -> (oldItem as ListShortcut).id == (newItem as ListShortcut).id
            // Sponsors are matched by url, so two sponsors with the same URL count as one item.
            2 -> (oldItem as Sponsor).url == (newItem as Sponsor).url
            // Two Strings are never the same item, so "A" and "A" give false. Any other pair
            // matches when both have the same runtime class.
            3 -> !(oldItem is String && newItem is String) && oldItem.javaClass == newItem.javaClass
            4 -> (oldItem as TimelineHeaderComponent).javaClass == (newItem as TimelineHeaderComponent).javaClass
            // Type 5 uses full equality for identity too, so any edit to a TimetableItem makes it
            // a different item rather than a changed one.
            5 -> (oldItem as TimetableItem) == (newItem as TimetableItem)
            // The wrapped item decides the result. Participants match by id, other SelectableItems
            // by the class of their item (two null items count as a match), and pairs that are not
            // SelectableItems by their own class.
            6 -> {
                val oldValue = (oldItem as? SelectableItem<*>)?.item
                val newValue = (newItem as? SelectableItem<*>)?.item
                if (oldValue is Participant && newValue is Participant) {
                    oldValue.id == newValue.id
                } else if (oldItem is SelectableItem<*> && newItem is SelectableItem<*>) {
                    oldItem.item?.javaClass == newItem.item?.javaClass
                } else {
                    oldItem.javaClass == newItem.javaClass
                }
            }
            7 -> (oldItem as ReplayPassing).participant_id == (newItem as ReplayPassing).participant_id
            // Only the class of the wrapped item is compared, so every SelectableItem whose item
            // has the same class counts as the same entry; type 19 repeats this rule.
            8 -> (oldItem as SelectableItem<Any>).item.javaClass == (newItem as SelectableItem<Any>).item.javaClass
            // StatItems match by id, CountryCounts by the country's alpha2 code, and anything else
            // by class.
            9 -> if (oldItem is StatItem && newItem is StatItem) {
                oldItem.id == newItem.id
            } else if (oldItem is CountryCount && newItem is CountryCount) {
                oldItem.country.alpha2 == newItem.country.alpha2
            } else {
                oldItem.javaClass == newItem.javaClass
            }
            10 -> (oldItem as Race).id == (newItem as Race).id
            // SectionItems match whenever their content objects share a class, whatever their
            // other fields hold.
            11 -> (oldItem as SectionItem).content.javaClass == (newItem as SectionItem).content.javaClass
            12 -> (oldItem as FilterItem).id == (newItem as FilterItem).id
            13 -> (oldItem as Race).id == (newItem as Race).id
            // Follows the same pattern as type 3, but two Events match by id; types 21, 24 and 28
            // repeat the pattern for Participant, Follower and Notification.
            14 -> !(oldItem is String && newItem is String) &&
                (if (oldItem is Event && newItem is Event) oldItem.id == newItem.id
                else oldItem.javaClass == newItem.javaClass)
            // Any two Lists of equal size count as the same item, such as two 3-element lists with
            // different elements, and b then decides whether the contents differ.
            // EventCategoryCollections match by category.
            15 -> if (oldItem is List<*> && newItem is List<*>) {
                oldItem.size == newItem.size
            } else if (oldItem is EventCategoryCollection && newItem is EventCategoryCollection) {
                oldItem.category == newItem.category
            } else {
                oldItem.javaClass == newItem.javaClass
            }
            16 -> if (oldItem is Event && newItem is Event) {
                oldItem.id == newItem.id
            } else {
                oldItem.javaClass == newItem.javaClass
            }
            17 -> (oldItem as SportCount).key == (newItem as SportCount).key
            18 -> (oldItem as SportCount).key == (newItem as SportCount).key
            19 -> (oldItem as SelectableItem<Any>).item.javaClass == (newItem as SelectableItem<Any>).item.javaClass
            // Entries match by the id of the wrapped entry.
            20 -> (oldItem as EntryWrapper).entry.id == (newItem as EntryWrapper).entry.id
            21 -> !(oldItem is String && newItem is String) &&
                (if (oldItem is Participant && newItem is Participant) oldItem.id == newItem.id
                else oldItem.javaClass == newItem.javaClass)
            // Presets match when their preset values are equal, whatever the other fields of the
            // wrapper hold.
            22 -> (oldItem as SelectableEventFilterPreset).preset ==
                (newItem as SelectableEventFilterPreset).preset
            23 -> (oldItem as ExploreHeaderComponent).javaClass == (newItem as ExploreHeaderComponent).javaClass
            24 -> !(oldItem is String && newItem is String) &&
                (if (oldItem is Follower && newItem is Follower) oldItem.id == newItem.id
                else oldItem.javaClass == newItem.javaClass)
            25 -> (oldItem as SelfieOverlay).id == (newItem as SelfieOverlay).id
            26 -> (oldItem as ZenmeVex) === (newItem as ZenmeVex)
            // ContentItems match by runtime class alone.
            27 -> (oldItem as ContentItem).javaClass == (newItem as ContentItem).javaClass
            28 -> !(oldItem is String && newItem is String) &&
                (if (oldItem is Notification && newItem is Notification) oldItem.id == newItem.id
                else oldItem.javaClass == newItem.javaClass)
            else -> oldItem.javaClass == newItem.javaClass
        }
    }
}
