package nl.quanoro.country_data.exception

/** The country data was used before it was loaded (World.init), or could not be read. */
class CountryDataException(message: String) : RuntimeException(message)
