package app.setfinishing

import app.setbuilding.BuildingSet

/** Ends building a set: the set as built. */
object SetFinisher {
    @JvmStatic
    fun finish(set: BuildingSet): BuildingSet = set
}
