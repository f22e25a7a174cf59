/*
 * Runs as an androidx.startup initializer that loads country data from raw JSON resources, using a
 * Moshi instance built with ContextAdapterFactory. Currency entries become Countries.countryMap,
 * keyed by country. The country list is sorted with B0_2(5) into Countries.countryList. Each
 * resource goes through listFromJson, which returns an empty list when the raw text or the parsed
 * JSON is null.
 */
package nl.quanoro.country_data

import android.content.Context
import app.country.Countries
import com.google.android.gms.measurement.internal.B0_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import country.Country
import geometry.MapGeometry
import json2.ContextAdapterFactory
import jsonutil.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import nl.quanoro.country_data.model.Currency
import nl.quanoro.country_data.model.PostalCodeValidation
import androidx.startup.Initializer

/**
 * Initializes the data necessary for country data.
 *
 * @see Countries
 */
class WorldInitializer : Initializer<Unit> {
    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies() = emptyList<Class<out Initializer<Unit>>>()

    override fun create(context: Context) {
        val moshi = Moshi.Builder().apply {
            add(ContextAdapterFactory(context))
        }.build()

        Countries.countryMap = listFromJson<Currency>(context, moshi, R.raw.currencies)
                .associateBy { it.country }

        listFromJson<PostalCodeValidation>(context, moshi, R.raw.postal_codes)
                .associateBy { it.country }

        Countries.countryList = listFromJson<Country>(context, moshi, R.raw.countries)
                .sortedWith(B0_2(5))
    }

    /**
     * Reified T lets T::class.java build the List<T> type that Moshi needs at runtime.
     */
    private inline fun <reified T> listFromJson(context: Context, moshi: Moshi, resId: Int): List<T> {
        var result: List<T>? = null
        val type = Types.newParameterizedType(List::class.java, T::class.java)
        MapGeometry.readRawText(context, resId)?.let { json ->
            result = moshi.adapter<List<T>>(type, Util.NO_ANNOTATIONS, null).fromJson(json)
        }
        return result ?: emptyList()
    }
}
