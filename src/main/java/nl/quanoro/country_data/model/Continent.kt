package nl.quanoro.country_data.model

/**
 * The continent of a country in the country data (countries.json uses the two-letter codes);
 * UNIVERSE holds the "World" pseudo-country.
 */
enum class Continent(val code: String) {
    AFRICA("AF"),
    EUROPE("EU"),
    ASIA("AS"),
    OCEANIA("OC"),
    SOUTH_AMERICA("SA"),
    NORTH_AMERICA("NA"),
    ANTARCTICA("AN"),
    UNIVERSE("XX"),
}
