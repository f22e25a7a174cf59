/*
 * Short-named grab-bag of comparators (com.google.android.gms.measurement.internal.B0_2),
 * by kind, as the minified code sorts with it: kind 5 = countries by their name (the country
 * data's list, nl.quanoro.country_data.WorldInitializer). Other parts add the kinds they use below.
 */
package com.google.android.gms.measurement.internal

import app.model.ChatMessageContent
import country.Country
import java.text.Collator
import java.util.Locale

class B0_2(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        5 -> collator.compare((a as Country).name, (b as Country).name)
        // The edit-profile country list, by name
        6 -> collator.compare((a as Country).name, (b as Country).name)
        // A purchased ticket's properties in their own order (group, key, uuid)
        4 -> (a as Comparable<Any?>).compareTo(b)
        // The chat's message contents in message order; the info space's by their info sort
        // order, then in message order
        2 -> (a as ChatMessageContent).message.compareTo((b as ChatMessageContent).message)
        3 -> compareValuesBy(a as ChatMessageContent, b as ChatMessageContent, { it.sortKey() }, { it.message })
        // A survey question's answer options in their sort order
        1 -> compareValues((a as app.model.SelectorOption).sortOrder, (b as app.model.SelectorOption).sortOrder)
        else -> throw IllegalStateException("B0_2: no comparison of kind $kind")
    }

    private companion object {
        val collator: Collator = Collator.getInstance(Locale.ENGLISH)
    }
}
