package app.setbuilding

/** A set under construction, kept in insertion order. */
class BuildingSet : LinkedHashSet<Any?>()
