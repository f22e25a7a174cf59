package clicks

import minofen.PresetChipAdapter

/**
 * A list row's click by its adapter position; kind 26 is a preset chip of the events map, whose
 * preset goes to the adapter's listener.
 */
class ItemClickCallback(val kind: Int, val target: Any) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            26 -> {
                val adapter = target as PresetChipAdapter
                adapter.onPresetClick(adapter.getItem(position))
            }
        }
    }
}
