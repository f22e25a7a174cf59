package app.display

/**
 * nameRes is a string resource id for the feature type.
 */
data class EventUnit(val type: FeatureType, val nameRes: Int) {
    // The unit's type as a settings row reports the chosen unit
    val value: FeatureType get() = type
}
