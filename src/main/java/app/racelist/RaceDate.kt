/*
 * Holds one group of selectable races; a null date means no header.
 */
package app.racelist

import java.time.LocalDate

data class RaceDate(val races: List<SelectableItem<Any>>, val date: LocalDate?)
