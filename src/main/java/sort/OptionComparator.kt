package sort

import app.model.SelectorOption

/** Orders a survey question's options by their sort order, then by name ([kind] 24: the detail selector's list). */
class OptionComparator(private val kind: Int) : Comparator<SelectorOption> {
    override fun compare(a: SelectorOption, b: SelectorOption): Int {
        val bySortOrder = a.sortOrder.compareTo(b.sortOrder)
        return if (bySortOrder != 0) bySortOrder else (a.name ?: "").compareTo(b.name ?: "")
    }
}
