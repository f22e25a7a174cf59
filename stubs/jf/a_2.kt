// Short-named stand-in for the country data library's World (minified) as the
// edit-profile country screen reads it: a = set once the data is loaded (World.init), b = every
// country; both null before the app's country data (app.country.Countries) is loaded.
package jf

import country.Country
import nl.quanoro.country_data.World

object a_2 {
    @JvmStatic
    val a: Any?
        get() = b?.let { World }

    @JvmStatic
    val b: List<Country>?
        get() = try {
            World.getAllCountries()
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
}
