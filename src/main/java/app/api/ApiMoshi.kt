package app.api

import adapters.AppAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import java.util.Date

/**
 * The Moshi of the main REST API and of the JSON columns of the database, with the adapters the
 * app's Moshi provider (app.app.component.ProviderFactory, case 0) registers, in its order: the
 * geometry factory, dates, durations, countries, and enums that fall back on an unknown wire
 * value. Classes without a generated adapter are read reflectively.
 */
object ApiMoshi {
    @JvmStatic
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(AppAdapterFactory())
            .add(LocalDateAdapter())
            .add(ZonedDateTimeAdapter())
            .add(DurationAdapter())
            .add(CountryAdapter())
            // An unrecognised sport name decodes as Sport.UNKNOWN, so newer server values do not
            // break parsing.
            .add(Sport::class.java, EnumJsonAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe())
            .add(
                DynamicOverlayType::class.java,
                EnumJsonAdapter.create(DynamicOverlayType::class.java).withUnknownFallback(DynamicOverlayType.TRACX).nullSafe(),
            )
            .add(Feature::class.java, EnumJsonAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
