package app.api

import adapters.AppAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import json.JsonProvider
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import java.util.Date

/**
 * The app's Moshi (the component's moshiProvider hands it out), for the main REST API and the JSON
 * columns of the database, with the adapters the app's Moshi provider (app.app.component.
 * ProviderFactory, case 0) registers, in its order: the geometry factory, dates, durations,
 * countries, onboarding parts, and enums that fall back on an unknown wire value. Classes without
 * a generated adapter are read reflectively.
 */
object ApiMoshi {
    @JvmStatic
    val moshi: Moshi by lazy {
        JsonProvider.moshi.newBuilder()
            // Bodies and answers marked @Enveloped (PushTokenApi) go through the envelope adapter.
            .add(network.EnvelopedFactory)
            .add(AppAdapterFactory())
            .add(LocalDateAdapter())
            .add(ZonedDateTimeAdapter())
            .add(DurationAdapter())
            .add(CountryAdapter())
            .add(OnboardingPartAdapter())
            .add(Icon::class.java, EnumJsonAdapter.create(Icon::class.java).withUnknownFallback(null).nullSafe())
            // An unrecognised sport name decodes as Sport.UNKNOWN, so newer server values do not
            // break parsing.
            .add(Sport::class.java, EnumJsonAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe())
            .add(
                DynamicOverlayType::class.java,
                EnumJsonAdapter.create(DynamicOverlayType::class.java).withUnknownFallback(DynamicOverlayType.TRACX).nullSafe(),
            )
            .add(
                TimingLoopType::class.java,
                EnumJsonAdapter.create(TimingLoopType::class.java).withUnknownFallback(TimingLoopType.SPLIT).nullSafe(),
            )
            .add(
                PassingTriggerType::class.java,
                EnumJsonAdapter.create(PassingTriggerType::class.java).withUnknownFallback(PassingTriggerType.TIMELINE).nullSafe(),
            )
            .add(Feature::class.java, EnumJsonAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe())
            .add(
                RankingStatus::class.java,
                EnumJsonAdapter.create(RankingStatus::class.java).withUnknownFallback(RankingStatus.UNOFFICIAL).nullSafe(),
            )
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
