package converter

/** The gender column converter (gender.GenderConverter), under the name these callers import. */
typealias GenderConverter = gender.GenderConverter
