package filtermap

/** The preset chips above the events map's list, under the name the map screen imports. */
typealias DataSource = minofen.PresetChipAdapter
