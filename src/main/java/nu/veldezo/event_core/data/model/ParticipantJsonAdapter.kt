/*
 * Converts a race participant between its JSON object and Participant using Moshi. fromJson walks
 * the object once and matches each key by its index in options. It sends each value through one of
 * the per-type adapters held in fields, and records in mask0 which of five defaulted parameters
 * were present. After the object ends it checks the required values and builds Participant. It
 * calls the constructor directly when all five were present, and otherwise uses the reflective
 * defaults constructor cached in constructorRef. toJson writes all 28 keys back in a fixed order
 * through the same adapters.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.ZonedDateTime

import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.shared.data.model.Gender

/**
 * Every delegate adapter is resolved once from the given Moshi when the adapter is built, so each
 * fromJson or toJson call only does the lookups it needs for constructorRef.
 */
internal class ParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<nu.veldezo.event_core.data.model.Participant>(
  ) {
    override fun toString(): String = "GeneratedJsonAdapter(Participant)"

    /**
     * Key order sets the index that selectName returns, and each index is a branch in fromJson.
     * For the five defaulted keys, the index is also the bit cleared in mask0 and the constructor
     * parameter position (current_position is index 10 and bit 10). Inserting or reordering a key
     * therefore shifts all three.
     */
    private val options = JsonReader.Options.of(
    "id",
          "first_name",
          "last_name",
          "chip_code",
          "start_number",
          "start",
          "ranking_start",
          "finish_time",
          "race_id",
          "race_distance",
          "current_position",
          "gender",
          "state",
          "positions",
          "speed",
          "is_following",
          "is_linked_participant",
          "profile",
          "event",
          "race",
          "last_passing",
          "paused_at",
          "order",
          "gps_enabled",
          "can_be_followed",
          "tracx_plus",
          "personal_url",
          "lastGpsPing",
      )

    /**
     * Shared by id and race_id. fromJson rejects a null for both.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chip_code")

    /**
     * Same type as nullableZonedDateTimeAdapter. Only start is required. ranking_start,
     * finish_time and paused_at go through the nullable one and accept null.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
        "ranking_start")

    /**
     * Shared by race_distance and speed. Both are required and have no default.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(),
        "race_distance")

    /**
     * Boxed Int so that null can be carried. It is shared by current_position and order, which
     * both clear a mask bit when read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "current_position")

    /**
     * gender accepts null and has no mask bit, so a missing key and an explicit null both give
     * null.
     */
    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val participantStateAdapter: JsonAdapter<ParticipantState> =
        moshi.adapter(ParticipantState::class.java, emptySet(), "state")

    private val positionsAdapter: JsonAdapter<Positions> = moshi.adapter(Positions::class.java, emptySet(), "positions")

    /**
     * Shared by is_following and is_linked_participant. A null or absent value for either throws.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "is_following")

    private val nullableParticipantProfileAdapter: JsonAdapter<ParticipantProfile?> =
        moshi.adapter(ParticipantProfile::class.java, emptySet(), "profile")

    private val nullableParticipantEventAdapter: JsonAdapter<ParticipantEvent?> =
        moshi.adapter(ParticipantEvent::class.java, emptySet(), "event")

    private val raceAdapter: JsonAdapter<Race?> = moshi.adapter(Race::class.java, emptySet(), "race")

    private val nullableLastPassingAdapter: JsonAdapter<LastPassing?> =
        moshi.adapter(LastPassing::class.java, emptySet(), "last_passing")

    /**
     * Shared by gps_enabled, can_be_followed and tracx_plus. Only tracx_plus has a mask bit.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "gps_enabled")

    /**
     * Built from a parameterized List<ListShortcut> type, so the element type reaches Moshi.
     * List::class alone would not carry it.
     */
    private val listOfShortcutAdapter = moshi.adapter<List<ListShortcut>>(
        Types.newParameterizedType(List::class.java, ListShortcut::class.java), emptySet(), "personalUrl")

    /**
     * Serves the lastGpsPing key, which is read and written under that exact camelCase name. A
     * null value is accepted.
     */
    private val gpsPingEntityAdapter: JsonAdapter<GpsPingEntity?> = moshi.adapter(GpsPingEntity::class.java, emptySet(), "lastGpsPing")

    @Volatile
    private var constructorRef: Constructor<Participant>? = null

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. For a required
     * field, an explicit null throws unexpectedNull as soon as it is read. An absent key throws
     * missingProperty only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): Participant {
        // Every local starts as null, including boxed primitives, so a key that was never read can
        // be told apart from one that was.
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var chipCode: String? = null
        var startNumber: String? = null
        var start: ZonedDateTime? = null
        var rankingStart: ZonedDateTime? = null
        var finishTime: ZonedDateTime? = null
        var raceId: Long? = null
        var raceDistance: Double? = null
        var currentPosition: Int? = null
        var gender: Gender? = null
        var state: ParticipantState? = null
        var positions: Positions? = null
        var speed: Double? = null
        var isFollowing: Boolean? = null
        var isLinkedParticipant: Boolean? = null
        var profile: ParticipantProfile? = null
        var event: ParticipantEvent? = null
        var race: Race? = null
        var lastPassing: LastPassing? = null
        var pausedAt: ZonedDateTime? = null
        var order: Int? = null
        var gpsEnabled: Boolean? = null
        var canBeFollowed: Boolean? = null
        var tracxPlus: Boolean? = null
        var personalUrl: List<ListShortcut>? = null
        var lastGpsPing: GpsPingEntity? = null
        // Starts with all 32 bits set. Reading current_position, order, tracx_plus, personal_url
        // or lastGpsPing clears the bit at that key's index. A bit still set tells the defaults
        // constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options. Both the name and its whole
                    // value, nested objects and arrays included, are skipped so that the next
                    // hasNext starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "first_name", "first_name", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_name",
                        "last_name", reader)
                }
                // chip_code has no default, so a missing key and an explicit null both leave it
                // null.
                3 -> chipCode = nullableStringAdapter.fromJson(reader)
                4 -> startNumber = nullableStringAdapter.fromJson(reader)
                5 -> {
                    start = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                        "start", reader)
                }
                6 -> rankingStart = nullableZonedDateTimeAdapter.fromJson(reader)
                7 -> finishTime = nullableZonedDateTimeAdapter.fromJson(reader)
                8 -> {
                    raceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("race_id",
                        "race_id", reader)
                }
                9 -> {
                    raceDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "race_distance", "race_distance", reader)
                }
                10 -> {
                    currentPosition = nullableIntAdapter.fromJson(reader)
                    // Clears bit 10 (0x400) even when the JSON value is null. An explicit null is
                    // therefore passed through instead of the parameter's default.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> gender = genderAdapter.fromJson(reader)
                12 -> {
                    state = participantStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                }
                13 -> {
                    positions = positionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "positions", "positions", reader)
                }
                14 -> {
                    speed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed",
                        reader)
                }
                15 -> {
                    isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_following", "is_following", reader)
                }
                16 -> {
                    isLinkedParticipant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_linked_participant", "is_linked_participant", reader)
                }
                17 -> profile = nullableParticipantProfileAdapter.fromJson(reader)
                18 -> event = nullableParticipantEventAdapter.fromJson(reader)
                19 -> race = raceAdapter.fromJson(reader)
                20 -> lastPassing = nullableLastPassingAdapter.fromJson(reader)
                21 -> pausedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                22 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    // Clears bit 22 (0x400000), so a present order key, null or not, overrides its
                    // default.
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> gpsEnabled = nullableBooleanAdapter.fromJson(reader)
                24 -> canBeFollowed = nullableBooleanAdapter.fromJson(reader)
                25 -> {
                    tracxPlus = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 25 (0x02000000).
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    // An explicit null throws here. An absent key leaves bit 26 set, and the
                    // constructor default fills the value.
                    personalUrl = listOfShortcutAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "personalUrl", "personal_url", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    lastGpsPing = gpsPingEntityAdapter.fromJson(reader)
                    // Clears bit 27 (0x08000000) whether or not the ping is null.
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xf1bffbff is -1 with bits 10, 22, 25, 26 and 27 cleared, so this branch runs only when
        // all five defaulted keys were read. For example, a payload lacking tracx_plus ends with
        // mask 0xf3bffbff and takes the reflective branch. Because bit 26 is clear here,
        // personalUrl is known to be non-null for the cast.
        if (mask0 == 0xf1bffbff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Participant(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                first_name = firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
                last_name = lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
                chip_code = chipCode,
                start_number = startNumber,
                start = start ?: throw Util.missingProperty("start", "start", reader),
                ranking_start = rankingStart,
                finish_time = finishTime,
                race_id = raceId ?: throw Util.missingProperty("race_id", "race_id", reader),
                race_distance = raceDistance ?: throw Util.missingProperty("race_distance", "race_distance",
                    reader),
                current_position = currentPosition,
                gender = gender,
                state = state ?: throw Util.missingProperty("state", "state", reader),
                positions = positions ?: throw Util.missingProperty("positions", "positions", reader),
                speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
                is_following = isFollowing ?: throw Util.missingProperty("is_following", "is_following",
                    reader),
                is_linked_participant = isLinkedParticipant ?: throw Util.missingProperty(
                    "is_linked_participant", "is_linked_participant", reader),
                profile = profile,
                event = event,
                race = race,
                last_passing = lastPassing,
                paused_at = pausedAt,
                order = order,
                gps_enabled = gpsEnabled,
                can_be_followed = canBeFollowed,
                tracx_plus = tracxPlus,
                personalUrl = personalUrl as List<ListShortcut>,
                lastGpsPing = lastGpsPing
            )
        } else {
            // The argument types must equal Participant's declared parameter types exactly,
            // primitive versus boxed included, followed by an Int mask and the marker type. Any
            // mismatch makes getDeclaredConstructor throw.
            val localConstructor = this.constructorRef ?: nu.veldezo.event_core.data.model.Participant::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                ZonedDateTime::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java,
                Long::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Int::class.javaObjectType,
                Gender::class.java, ParticipantState::class.java, Positions::class.java,
                Double::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                ParticipantProfile::class.java, ParticipantEvent::class.java, Race::class.java,
                LastPassing::class.java, ZonedDateTime::class.java, Int::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, List::class.java, GpsPingEntity::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // Required values are checked again because absent keys leave them null. mask0 fills
            // the mask slot and null fills the marker slot. Reflection unboxes the boxed locals
            // for the primitive parameters.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
                lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
                chipCode,
                startNumber,
                start ?: throw Util.missingProperty("start", "start", reader),
                rankingStart,
                finishTime,
                raceId ?: throw Util.missingProperty("race_id", "race_id", reader),
                raceDistance ?: throw Util.missingProperty("race_distance", "race_distance", reader),
                currentPosition,
                gender,
                state ?: throw Util.missingProperty("state", "state", reader),
                positions ?: throw Util.missingProperty("positions", "positions", reader),
                speed ?: throw Util.missingProperty("speed", "speed", reader),
                isFollowing ?: throw Util.missingProperty("is_following", "is_following", reader),
                isLinkedParticipant ?: throw Util.missingProperty("is_linked_participant",
                    "is_linked_participant", reader),
                profile,
                event,
                race,
                lastPassing,
                pausedAt,
                order,
                gpsEnabled,
                canBeFollowed,
                tracxPlus,
                personalUrl,
                lastGpsPing,
                mask0,
                null
            )
        }
    }

    /**
     * Writes one Participant. It does not accept a null value itself.
     */
    override fun toJson(writer: JsonWriter, `value`: Participant?) {
        if (`value` == null) {
            // Callers that may pass null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, whichever keys were present when the
        // object was read. Nullable properties are handed to their adapters as null.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, `value`.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, `value`.first_name)
        writer.name("last_name")
        stringAdapter.toJson(writer, `value`.last_name)
        writer.name("chip_code")
        nullableStringAdapter.toJson(writer, `value`.chip_code)
        writer.name("start_number")
        nullableStringAdapter.toJson(writer, `value`.start_number)
        writer.name("start")
        zonedDateTimeAdapter.toJson(writer, `value`.start)
        writer.name("ranking_start")
        nullableZonedDateTimeAdapter.toJson(writer, `value`.ranking_start)
        writer.name("finish_time")
        nullableZonedDateTimeAdapter.toJson(writer, `value`.finish_time)
        writer.name("race_id")
        longAdapter.toJson(writer, `value`.race_id)
        writer.name("race_distance")
        doubleAdapter.toJson(writer, `value`.race_distance)
        writer.name("current_position")
        nullableIntAdapter.toJson(writer, `value`.current_position)
        writer.name("gender")
        genderAdapter.toJson(writer, `value`.gender)
        writer.name("state")
        participantStateAdapter.toJson(writer, `value`.state)
        writer.name("positions")
        positionsAdapter.toJson(writer, `value`.positions)
        writer.name("speed")
        doubleAdapter.toJson(writer, `value`.speed)
        writer.name("is_following")
        booleanAdapter.toJson(writer, `value`.is_following)
        writer.name("is_linked_participant")
        booleanAdapter.toJson(writer, `value`.is_linked_participant)
        writer.name("profile")
        nullableParticipantProfileAdapter.toJson(writer, `value`.profile)
        writer.name("event")
        nullableParticipantEventAdapter.toJson(writer, `value`.event)
        writer.name("race")
        raceAdapter.toJson(writer, `value`.race)
        writer.name("last_passing")
        nullableLastPassingAdapter.toJson(writer, `value`.last_passing)
        writer.name("paused_at")
        nullableZonedDateTimeAdapter.toJson(writer, `value`.paused_at)
        writer.name("order")
        nullableIntAdapter.toJson(writer, `value`.order)
        writer.name("gps_enabled")
        nullableBooleanAdapter.toJson(writer, `value`.gps_enabled)
        writer.name("can_be_followed")
        nullableBooleanAdapter.toJson(writer, `value`.can_be_followed)
        writer.name("tracx_plus")
        nullableBooleanAdapter.toJson(writer, `value`.tracx_plus)
        writer.name("personal_url")
        // The personalUrl property goes out under the personal_url key, the same key fromJson
        // reads into it.
        listOfShortcutAdapter.toJson(writer, `value`.personalUrl)
        writer.name("lastGpsPing")
        gpsPingEntityAdapter.toJson(writer, `value`.lastGpsPing)
        writer.endObject()
    }
}
