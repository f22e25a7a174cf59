package country

import androidx.annotation.DrawableRes
import java.util.Locale
import nl.quanoro.country_data.model.Continent

data class Country(
    val name: String,
    val alpha2: String,
    val alpha3: String,
    val continent: Continent,
    @DrawableRes val flagResource: Int,
) {
    /**
     * Display name comes from the device locale at each read, so it changes with the language;
     * name is left as given.
     */
    val countryName: String
        @JvmName("countryNameText") get() = Locale("", alpha2).displayCountry

    // The names the events overview's country rows read
    val flagRes: Int get() = flagResource

    fun displayName(): String = countryName

    // The timeline's nationality rows call the getter by its Java name
    fun getCountryName(): String = countryName
}
