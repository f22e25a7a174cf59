/*
 * Maps the JSON form of an event, with snake_case keys, to the Event model and back, giving each
 * value to a Moshi adapter chosen by its declared type. fromJson reads keys in any order into
 * local holders and skips unknown ones; id, name and state must be present, and those three plus
 * all_sports, is_favorite, features, access_denied and hide_country_option reject JSON null. Two
 * bit masks record which of seven keys were present. If all seven were, Event's regular
 * constructor is called; otherwise a cached reflective constructor fills the absent ones with
 * defaults. toJson writes every property in the same key order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import country.Country

import java.lang.reflect.Constructor
import java.time.ZonedDateTime

import nu.veldezo.event_core.global.Feature

class EventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Event>() {
    /**
     * Each key sits at the same position as its Event constructor parameter, so a case number in
     * fromJson is also the parameter index whose bit the masks use: mask0 holds indexes 0 to 31,
     * mask1 holds 32 to 36. Reordering keys means renumbering the cases, the masks and the
     * constructor lookup together.
     */
    private val options: Options =
        Options.of(
            "id",
            "name",
            "image_url",
            "logo_url",
            "timeline_welcome_image_url",
            "timeline_welcome_title",
            "timeline_welcome_text",
            "tracking_image_url",
            "live_tracking_title",
            "live_tracking_text",
            "date_from",
            "date_to",
            "color_primary",
            "color_secondary",
            "color_primary_dark",
            "color_secondary_dark",
            "city",
            "country",
            "latitude",
            "longitude",
            "description",
            "all_sports",
            "state",
            "register_url",
            "website",
            "active_runner_count",
            "application",
            "is_favorite",
            "privacy_policy_url",
            "terms_conditions_url",
            "selfie_overlay_type",
            "results_url",
            "features",
            "access_denied",
            "hide_country_option",
            "external_link",
            "close_code",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.java,
            emptySet(),
            "id",
        )

    /**
     * Used only for name, whose result is checked for null, unlike the optional text keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Shared by every optional text key, so their results are stored without a null check.
     */
    private val stringNullableAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "image_url",
        )

    /**
     * Shared by date_from and date_to, whose results are stored without a null check, so a missing
     * or null date reaches Event as null.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter<ZonedDateTime>(
            ZonedDateTime::class.java,
            emptySet(),
            "date_from",
        )

    private val countryAdapter: JsonAdapter<Country> =
        moshi.adapter<Country>(
            Country::class.java,
            emptySet(),
            "country",
        )

    private val doubleNullableAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
            Double::class.javaObjectType,
            emptySet(),
            "latitude",
        )

    /**
     * Declared with MutableList, which is why toJson hands it a mutable copy of the model's list.
     */
    private val mutableListOfSportAdapter: JsonAdapter<MutableList<Sport>> =
        moshi.adapter<MutableList<Sport>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Sport::class.java,
            ),
            emptySet(),
            "all_sports",
        )

    private val raceStateAdapter: JsonAdapter<RaceState> =
        moshi.adapter<RaceState>(
            RaceState::class.java,
            emptySet(),
            "state",
        )

    private val intNullableAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "active_runner_count",
        )

    private val applicationNullableAdapter: JsonAdapter<Application?> =
        moshi.adapter<Application?>(
            Application::class.java,
            emptySet(),
            "application",
        )

    /**
     * Shared by is_favorite, access_denied and hide_country_option, each of which rejects JSON
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "is_favorite",
        )

    private val dynamicOverlayTypeNullableAdapter: JsonAdapter<DynamicOverlayType?> =
        moshi.adapter<DynamicOverlayType?>(
            DynamicOverlayType::class.java,
            emptySet(),
            "selfie_overlay_type",
        )

    /**
     * Declared with MutableList like the sports adapter; toJson converts the model's features list
     * before writing.
     */
    private val mutableListOfFeatureAdapter: JsonAdapter<MutableList<Feature>> =
        moshi.adapter<MutableList<Feature>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Feature::class.java,
            ),
            emptySet(),
            "features",
        )

    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun fromJson(reader: JsonReader): Event {
        // Each key has a local holder that stays null until its key is read; the Event is
        // assembled only after the object ends.
        var imageUrl: String? = null
        var logoUrl: String? = null
        var timelineWelcomeImageUrl: String? = null
        var timelineWelcomeTitle: String? = null
        var timelineWelcomeText: String? = null
        var trackingImageUrl: String? = null
        var liveTrackingTitle: String? = null
        var liveTrackingText: String? = null
        var dateTo: ZonedDateTime? = null
        var colorPrimary: String? = null
        var colorSecondary: String? = null
        var colorPrimaryDark: String? = null
        var colorSecondaryDark: String? = null
        var city: String? = null
        var country: Country? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var description: String? = null
        var allSports: MutableList<Sport>? = null
        var registerUrl: String? = null
        var website: String? = null
        var activeRunnerCount: Int? = null
        var application: Application? = null
        var privacyPolicyUrl: String? = null
        var termsConditionsUrl: String? = null
        var overlayType: DynamicOverlayType? = null
        var resultsUrl: String? = null
        // access_denied and hide_country_option start at false rather than null because they go to
        // primitive boolean parameters of the reflective constructor, which cannot take null even
        // when the mask tells it to ignore the value.
        var accessDenied: Boolean? = false
        var hideCountryOption: Boolean? = false
        var externalLink: String? = null
        var closeCode: String? = null
        // Same reason as above: is_favorite maps to a primitive boolean parameter, so its
        // placeholder is false rather than null.
        var isFavorite = false
        // All bits start set, meaning every parameter still asks for its default; reading one of
        // the seven tracked keys clears its bit. mask0 covers parameters 0 to 31 and mask1 covers
        // 32 to 36.
        var mask0 = -1
        var mask1 = -1
        var features: MutableList<Feature>? = null
        var id: Long? = null
        var name: String? = null
        var dateFrom: ZonedDateTime? = null
        var state: RaceState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. A repeated key overwrites the earlier value
            // and clears the same bit again, which leaves the mask unchanged.
            when (reader.selectName(options)) {
                // id and name reject JSON null at once, while their absence is detected only after
                // the loop.
                0 ->
                    id =
                        longAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                1 ->
                    name =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )

                2 ->
                    imageUrl =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                3 ->
                    logoUrl =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                4 ->
                    timelineWelcomeImageUrl =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                5 ->
                    timelineWelcomeTitle =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                6 ->
                    timelineWelcomeText =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                7 ->
                    trackingImageUrl =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                8 ->
                    liveTrackingTitle =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                9 ->
                    liveTrackingText =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                // Neither date is checked for null, so an absent or null date_from is not an
                // error.
                10 ->
                    dateFrom =
                        zonedDateTimeAdapter.fromJson(
                            reader,
                        )

                11 ->
                    dateTo =
                        zonedDateTimeAdapter.fromJson(
                            reader,
                        )

                12 ->
                    colorPrimary =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                13 ->
                    colorSecondary =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                14 ->
                    colorPrimaryDark =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                15 ->
                    colorSecondaryDark =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                16 ->
                    city =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                17 ->
                    country =
                        countryAdapter.fromJson(
                            reader,
                        )

                18 ->
                    latitude =
                        doubleNullableAdapter.fromJson(
                            reader,
                        )

                19 ->
                    longitude =
                        doubleNullableAdapter.fromJson(
                            reader,
                        )

                20 ->
                    description =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                // all_sports is parameter 21; 0xffdfffff has every bit set except bit 21, so the
                // AND marks it as supplied.
                21 -> {
                    allSports =
                        mutableListOfSportAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "all_sports",
                            "all_sports",
                            reader,
                        )
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                // state rejects JSON null here and must also be present after the loop, like id
                // and name, but it tracks no mask bit.
                22 ->
                    state =
                        raceStateAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "state",
                            "state",
                            reader,
                        )

                23 ->
                    registerUrl =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                24 ->
                    website =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                25 ->
                    activeRunnerCount =
                        intNullableAdapter.fromJson(
                            reader,
                        )

                26 ->
                    application =
                        applicationNullableAdapter.fromJson(
                            reader,
                        )

                // is_favorite is parameter 27; 0xf7ffffff clears only bit 27.
                27 -> {
                    isFavorite =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "is_favorite",
                            "is_favorite",
                            reader,
                        )
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 ->
                    privacyPolicyUrl =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                29 ->
                    termsConditionsUrl =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                30 ->
                    overlayType =
                        dynamicOverlayTypeNullableAdapter.fromJson(
                            reader,
                        )

                31 ->
                    resultsUrl =
                        stringNullableAdapter.fromJson(
                            reader,
                        )

                // features is parameter 32, the first bit of mask1; 0xfffffffe clears bit 0.
                32 -> {
                    features =
                        mutableListOfFeatureAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "features",
                            "features",
                            reader,
                        )
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                // access_denied is parameter 33; 0xfffffffd clears bit 1 of mask1.
                33 -> {
                    accessDenied =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "access_denied",
                            "access_denied",
                            reader,
                        )
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                // hide_country_option is parameter 34; 0xfffffffb clears bit 2 of mask1.
                34 -> {
                    hideCountryOption =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "hide_country_option",
                            "hide_country_option",
                            reader,
                        )
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                // external_link accepts null yet still clears bit 3, so an explicit JSON null is
                // passed on as null instead of being replaced by the default.
                35 -> {
                    externalLink =
                        stringNullableAdapter.fromJson(
                            reader,
                        )
                    mask1 = mask1 and 0xfffffff7.toInt()
                }

                // close_code behaves like external_link, clearing bit 4 of mask1 even when the
                // value read is null.
                36 -> {
                    closeCode =
                        stringNullableAdapter.fromJson(
                            reader,
                        )
                    mask1 = mask1 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before building, since only then is it known which
        // keys were absent.
        reader.endObject()
        // Example: if all seven tracked keys appear, mask0 is -1 with bits 21 and 27 cleared,
        // which is 0xf7dfffff, and mask1 is -1 with bits 0 to 4 cleared, which is 0xffffffe0, so
        // the regular constructor runs with every value as read. If close_code is absent, bit 4 of
        // mask1 stays set and mask1 is 0xfffffff0, so the else branch lets the constructor default
        // close_code.
        if (mask0 == 0xf7dfffff.toInt() && mask1 == 0xffffffe0.toInt()) {
            // Reaching this branch means every tracked key was read, and the loop rejected JSON
            // null for the non-nullable ones, so the casts to non-null types hold.
            return Event(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl,
                logoUrl = logoUrl,
                timelineWelcomeImageUrl = timelineWelcomeImageUrl,
                timelineWelcomeTitle = timelineWelcomeTitle,
                timelineWelcomeText = timelineWelcomeText,
                trackingImageUrl = trackingImageUrl,
                liveTrackingTitle = liveTrackingTitle,
                liveTrackingText = liveTrackingText,
                dateFrom = dateFrom,
                dateTo = dateTo,
                colorPrimary = colorPrimary,
                colorSecondary = colorSecondary,
                colorPrimaryDark = colorPrimaryDark,
                colorSecondaryDark = colorSecondaryDark,
                city = city,
                country = country,
                latitude = latitude,
                longitude = longitude,
                description = description,
                allSports = allSports as List<Sport>,
                state = state ?: throw Util.missingProperty("state", "state", reader),
                registerUrl = registerUrl,
                website = website,
                activeRunnerCount = activeRunnerCount,
                application = application,
                isFavorite = isFavorite,
                privacyPolicyUrl = privacyPolicyUrl,
                termsConditionsUrl = termsConditionsUrl,
                overlayType = overlayType,
                resultsUrl = resultsUrl,
                features = features as List<Feature>,
                accessDenied = accessDenied as Boolean,
                hideCountryOption = hideCountryOption as Boolean,
                externalLink = externalLink,
                closeCode = closeCode,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter types mirror Event's constructor in order, with primitives for id,
                // is_favorite, access_denied and hide_country_option, followed by the two Int
                // masks and the marker type that Kotlin's defaults constructor ends with. Any
                // change to Event's parameters must be matched here and in the argument list
                // below.
                localConstructor =
                    Event::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ZonedDateTime::class.java,
                        ZonedDateTime::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Country::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        MutableList::class.java,
                        RaceState::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Application::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        DynamicOverlayType::class.java,
                        String::class.java,
                        MutableList::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                // Cached so later decodes with missing keys skip the reflective lookup.
                constructorRef = localConstructor
            }
            // Arguments follow the same order. For each defaulted parameter whose mask bit is
            // still set, the constructor ignores the passed placeholder and uses the default, and
            // the trailing null fills the marker slot. A missing id, name or state still throws
            // before the constructor is called.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl,
                logoUrl,
                timelineWelcomeImageUrl,
                timelineWelcomeTitle,
                timelineWelcomeText,
                trackingImageUrl,
                liveTrackingTitle,
                liveTrackingText,
                dateFrom,
                dateTo,
                colorPrimary,
                colorSecondary,
                colorPrimaryDark,
                colorSecondaryDark,
                city,
                country,
                latitude,
                longitude,
                description,
                allSports,
                state ?: throw Util.missingProperty("state", "state", reader),
                registerUrl,
                website,
                activeRunnerCount,
                application,
                isFavorite,
                privacyPolicyUrl,
                termsConditionsUrl,
                overlayType,
                resultsUrl,
                features,
                accessDenied,
                hideCountryOption,
                externalLink,
                closeCode,
                mask0,
                mask1,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Event?,
    ) {
        // A null value throws; nullSafe() is the wrapper for writing nullable Events.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, one per property, required and
        // optional alike.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        // Nullable properties are handed to their adapters as they are, including null.
        stringNullableAdapter.toJson(writer, value.imageUrl)
        writer.name("logo_url")
        stringNullableAdapter.toJson(writer, value.logoUrl)
        writer.name("timeline_welcome_image_url")
        stringNullableAdapter.toJson(writer, value.timelineWelcomeImageUrl)
        writer.name("timeline_welcome_title")
        stringNullableAdapter.toJson(writer, value.timelineWelcomeTitle)
        writer.name("timeline_welcome_text")
        stringNullableAdapter.toJson(writer, value.timelineWelcomeText)
        writer.name("tracking_image_url")
        stringNullableAdapter.toJson(writer, value.trackingImageUrl)
        writer.name("live_tracking_title")
        stringNullableAdapter.toJson(writer, value.liveTrackingTitle)
        writer.name("live_tracking_text")
        stringNullableAdapter.toJson(writer, value.liveTrackingText)
        writer.name("date_from")
        zonedDateTimeAdapter.toJson(writer, value.dateFrom)
        writer.name("date_to")
        zonedDateTimeAdapter.toJson(writer, value.dateTo)
        writer.name("color_primary")
        stringNullableAdapter.toJson(writer, value.colorPrimary)
        writer.name("color_secondary")
        stringNullableAdapter.toJson(writer, value.colorSecondary)
        writer.name("color_primary_dark")
        stringNullableAdapter.toJson(writer, value.colorPrimaryDark)
        writer.name("color_secondary_dark")
        stringNullableAdapter.toJson(writer, value.colorSecondaryDark)
        writer.name("city")
        stringNullableAdapter.toJson(writer, value.city)
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("latitude")
        doubleNullableAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleNullableAdapter.toJson(writer, value.longitude)
        writer.name("description")
        stringNullableAdapter.toJson(writer, value.description)
        writer.name("all_sports")
        // toMutableList copies the list to match the adapter's MutableList type, so the model's
        // own list is not passed to the adapter.
        mutableListOfSportAdapter.toJson(writer, value.allSports.toMutableList())
        writer.name("state")
        raceStateAdapter.toJson(writer, value.state)
        writer.name("register_url")
        stringNullableAdapter.toJson(writer, value.registerUrl)
        writer.name("website")
        stringNullableAdapter.toJson(writer, value.website)
        writer.name("active_runner_count")
        intNullableAdapter.toJson(writer, value.activeRunnerCount)
        writer.name("application")
        applicationNullableAdapter.toJson(writer, value.application)
        writer.name("is_favorite")
        // is_favorite, access_denied and hide_country_option are always written, because the model
        // holds them as non-null booleans.
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.name("privacy_policy_url")
        stringNullableAdapter.toJson(writer, value.privacyPolicyUrl)
        writer.name("terms_conditions_url")
        stringNullableAdapter.toJson(writer, value.termsConditionsUrl)
        writer.name("selfie_overlay_type")
        dynamicOverlayTypeNullableAdapter.toJson(writer, value.overlayType)
        writer.name("results_url")
        stringNullableAdapter.toJson(writer, value.resultsUrl)
        writer.name("features")
        // Converted the same way as all_sports to fit the MutableList adapter type.
        mutableListOfFeatureAdapter.toJson(writer, value.features.toMutableList())
        writer.name("access_denied")
        booleanAdapter.toJson(writer, value.accessDenied)
        writer.name("hide_country_option")
        booleanAdapter.toJson(writer, value.hideCountryOption)
        writer.name("external_link")
        stringNullableAdapter.toJson(writer, value.externalLink)
        writer.name("close_code")
        stringNullableAdapter.toJson(writer, value.closeCode)
        writer.endObject()
    }

    /**
     * A fixed label naming the model type, returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Event)"
}
