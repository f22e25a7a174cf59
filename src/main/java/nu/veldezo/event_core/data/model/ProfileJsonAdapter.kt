/*
 * Converts a profile between a JSON object and the Profile class through Moshi, using one delegate
 * adapter per property type. Reading walks the object's keys, matches each against a fixed name
 * table, and keeps each value in a local. id, first_name and last_name must be present and
 * non-null, while is_private, newsletter, following_count and followers_count may be absent. A bit
 * mask records which of those four were read and decides between the plain constructor and a
 * reflective call to the constructor that fills in defaults. Writing always emits all fifteen
 * names.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nu.veldezo.shared.data.model.Gender
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.time.LocalDate

class ProfileJsonAdapter (moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * Each name's position here is the index selectName returns, so the numbered branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name", "last_name", "date_of_birth", "email", "country", "pincode", "gender", "avatar_url", "is_private", "newsletter", "event_settings", "participant", "following_count", "followers_count")

    /**
     * The third argument is the property name Moshi puts in its error messages; adapters shared by
     * several properties carry the first one's name.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE as Type, emptySet(), "id")

    /**
     * Shared by first_name and last_name, whose results fromJson checks against null because both
     * are required.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first_name")

    private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date_of_birth")

    /**
     * Shared by email, country, pincode and avatar_url, whose null results are kept as they are.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    /**
     * Shared by is_private and newsletter; fromJson rejects a null result before clearing that
     * property's mask bit.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE as Type, emptySet(), "is_private")

    private val settingsAdapter: JsonAdapter<EventSettings?> = moshi.adapter(EventSettings::class.java, emptySet(), "event_settings")

    private val participantAdapter: JsonAdapter<Participant?> = moshi.adapter(Participant::class.java, emptySet(), "participant")

    /**
     * Shared by following_count and followers_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(java.lang.Integer.TYPE as Type, emptySet(), "following_count")

    /**
     * Filled on the first read that misses a defaulted property; if two threads race, both look
     * the constructor up and store an equivalent one.
     */
    @Volatile
    private var constructorCache: Constructor<Profile>? = null

    /**
     * Throws for a null or missing required property and for any of the four defaulted properties
     * given as JSON null; every other property accepts null.
     */
    override fun fromJson(reader: JsonReader): Profile {
        reader.beginObject()
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: LocalDate? = null
        var email: String? = null
        var country: String? = null
        var pincode: String? = null
        var gender: Gender? = null
        var avatarUrl: String? = null
        // The false and 0 starting values are placeholders: while the key is absent its mask bit
        // stays set, and the defaults constructor ignores the passed value.
        var isPrivate: Boolean? = false
        var newsletter: Boolean? = false
        var eventSettings: EventSettings? = null
        var participant: Participant? = null
        var followingCount: Int? = 0
        var followersCount: Int? = 0
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask: Int = -1
        // A key seen twice keeps its last value, since each branch just reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    firstName = this.nameAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("first_name", "first_name", reader)
                    }
                }
                2 -> {
                    lastName = this.nameAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("last_name", "last_name", reader)
                    }
                }
                3 -> {
                    // No null check here: a JSON null and an absent key both leave dateOfBirth
                    // null, as with the other unchecked properties below.
                    dateOfBirth = this.dateAdapter.fromJson(reader)
                }
                4 -> {
                    email = this.optionalStringAdapter.fromJson(reader)
                }
                5 -> {
                    country = this.optionalStringAdapter.fromJson(reader)
                }
                6 -> {
                    pincode = this.optionalStringAdapter.fromJson(reader)
                }
                7 -> {
                    gender = this.genderAdapter.fromJson(reader)
                }
                8 -> {
                    avatarUrl = this.optionalStringAdapter.fromJson(reader)
                }
                9 -> {
                    isPrivate = this.booleanAdapter.fromJson(reader)
                    if (isPrivate == null) {
                        throw Util.unexpectedNull("is_private", "is_private", reader)
                    }
                    // Bit 9 (0x200) is is_private's position among the constructor parameters,
                    // counting from 0; the other defaulted branches use bits 10, 13 and 14 the
                    // same way.
                    mask = (mask and 0x200.inv())
                }
                10 -> {
                    newsletter = this.booleanAdapter.fromJson(reader)
                    if (newsletter == null) {
                        throw Util.unexpectedNull("newsletter", "newsletter", reader)
                    }
                    mask = (mask and 0x400.inv())
                }
                11 -> {
                    eventSettings = this.settingsAdapter.fromJson(reader)
                }
                12 -> {
                    participant = this.participantAdapter.fromJson(reader)
                }
                13 -> {
                    followingCount = this.intAdapter.fromJson(reader)
                    if (followingCount == null) {
                        throw Util.unexpectedNull("following_count", "following_count", reader)
                    }
                    mask = (mask and 0x2000.inv())
                }
                14 -> {
                    followersCount = this.intAdapter.fromJson(reader)
                    if (followersCount == null) {
                        throw Util.unexpectedNull("followers_count", "followers_count", reader)
                    }
                    mask = (mask and 0x4000.inv())
                }
            }
        }
        // The required-property checks run only after every key has been read.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used
        if (mask == -26113) {
            // The !! calls cannot fail on this path, because each of those four locals was
            // null-checked when its bit was cleared.
            return Profile(
                id ?: throw Util.missingProperty("id", "id", reader),
                firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
                lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
                dateOfBirth,
                email,
                country,
                pincode,
                gender,
                avatarUrl,
                isPrivate!!,
                newsletter!!,
                eventSettings,
                participant,
                followingCount!!,
                followersCount!!
            )
        }
        // Reads the volatile field once, so the lookup and the call below use the same
        // constructor.
        var constructor: Constructor<Profile>? = this.constructorCache
        if (constructor == null) {
            // Fifteen property types, then an Int for the mask and the marker class, matching the
            // parameters Kotlin adds to the constructor it generates for default arguments; any
            // change to Profile's parameters must be mirrored here.
            val clsArr = arrayOf(java.lang.Long.TYPE as Class<*>, String::class.java, String::class.java, LocalDate::class.java, String::class.java, String::class.java, String::class.java, Gender::class.java, String::class.java, java.lang.Boolean.TYPE as Class<*>, java.lang.Boolean.TYPE as Class<*>, EventSettings::class.java, Participant::class.java, java.lang.Integer.TYPE as Class<*>, java.lang.Integer.TYPE as Class<*>, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Throws NoSuchMethodException if Profile's constructor no longer matches this list.
            constructor = Profile::class.java.getDeclaredConstructor(*clsArr)
            this.constructorCache = constructor
        }
        // Same order as the type list; the mask tells the constructor which positions take their
        // defaults, and the trailing null fills the marker slot.
        val objArr = arrayOf<Any?>(id ?: throw Util.missingProperty("id", "id", reader),
            firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
            lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
            dateOfBirth,
            email,
            country,
            pincode,
            gender,
            avatarUrl,
            isPrivate,
            newsletter,
            eventSettings,
            participant,
            followingCount,
            followersCount,
            mask,
            null)
        // Exceptions thrown inside Profile's constructor arrive wrapped in
        // InvocationTargetException.
        return constructor.newInstance(*objArr)
    }

    /**
     * Writes every name in a fixed order whatever the values, handing nulls to the field adapters.
     */
    override fun toJson(writer: JsonWriter, value: Profile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("first_name")
        this.nameAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        this.nameAdapter.toJson(writer, value.lastName)
        writer.name("date_of_birth")
        this.dateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("email")
        this.optionalStringAdapter.toJson(writer, value.email)
        writer.name("country")
        this.optionalStringAdapter.toJson(writer, value.country)
        writer.name("pincode")
        this.optionalStringAdapter.toJson(writer, value.pincode)
        writer.name("gender")
        this.genderAdapter.toJson(writer, value.gender)
        writer.name("avatar_url")
        this.optionalStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("is_private")
        // Boxes the primitive so it can pass through the Boolean adapter; the two counts below are
        // boxed the same way.
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.isPrivate))
        writer.name("newsletter")
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.newsletter))
        writer.name("event_settings")
        this.settingsAdapter.toJson(writer, value.eventSettings)
        writer.name("participant")
        this.participantAdapter.toJson(writer, value.participant)
        writer.name("following_count")
        this.intAdapter.toJson(writer, Integer.valueOf(value.followingCount))
        writer.name("followers_count")
        this.intAdapter.toJson(writer, Integer.valueOf(value.followersCount))
        writer.endObject()
    }

    /**
     * The capacity 29 is the label's length.
     */
    override fun toString(): String {
        return StringBuilder(29).append("GeneratedJsonAdapter(Profile)").toString()
    }
}
