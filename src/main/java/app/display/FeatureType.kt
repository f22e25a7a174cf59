package app.display

/** A unit the user picks in the settings (distance, speed, temperature); its label resource. */
interface FeatureType {
    val unitResId: Int
}
