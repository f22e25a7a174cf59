/*
 * Converts a JSON object to and from ContactInfo with Moshi, using one delegate adapter per
 * property type, each built once in the constructor. Reading walks the object's keys, matches each
 * against a fixed name list, and records in an int bit mask which properties that have defaults
 * were seen. When all five were seen it calls the primary constructor directly. Otherwise it calls
 * Kotlin's default-argument constructor, looked up once by reflection and cached, and passes the
 * mask so that missing properties take their declared defaults. Writing emits all seven keys in
 * the same fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class ContactInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContactInfo>() {
    /**
     * The order of names here fixes the index selectName returns in fromJson, so inserting or
     * reordering a name shifts every branch of the when.
     */
    private val options: JsonReader.Options

    private val idAdapter: JsonAdapter<Long>

    private val descriptionAdapter: JsonAdapter<String>

    private val addressAdapter: JsonAdapter<Address>

    /**
     * Adapter for a nullable String, reused by fromJson and toJson for phone_number, email_address
     * and website because all three have that type.
     */
    private val phoneNumberAdapter: JsonAdapter<String?>

    private val socialLinksAdapter: JsonAdapter<List<SocialLink>>

    /**
     * Reflective handle to the default-argument constructor, looked up on the first read that
     * misses a defaulted property. It is volatile so a handle stored by one thread is seen by
     * others; threads racing on the first lookup each store an equal handle.
     */
    @Volatile
    private  var constructorRef: Constructor<ContactInfo>? = null

    init {
        this.options =
            JsonReader.Options.of(
                "id",
                "description",
                "address",
                "phone_number",
                "email_address",
                "website",
                "social_links"
            )

        val emptySet = emptySet<Annotation>()
        this.idAdapter = moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet,
            "id"
        )

        this.descriptionAdapter =
            moshi.adapter(
                String::class.java,
                emptySet,
                "description"
            )

        this.addressAdapter = moshi.adapter(
            Address::class.java,
            emptySet,
            "address"
        )

        this.phoneNumberAdapter =
            moshi.adapter(
                String::class.java,
                emptySet,
                "phone_number"
            )

        this.socialLinksAdapter =
            moshi.adapter(
                newParameterizedType(
                    List::class.java,
                    SocialLink::class.java
                ),
                emptySet,
                "social_links"
            )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContactInfo)"
    }

    override fun fromJson(reader: JsonReader): ContactInfo {
        // All bits start set, and a property's bit is cleared once its key is read: bit 0 is id,
        // bit 3 phone_number, bit 4 email_address, bit 5 website and bit 6 social_links. Bits 1
        // and 2 (description, address) are never cleared; those two are required and are checked
        // with missingProperty after the loop.
        var mask = -1

        // Placeholder only: if id is never read, its bit stays set and the default-argument
        // constructor ignores this value.
        var id: Long = 0L
        var address: Address? = null
        var phoneNumber: String? = null
        var emailAddress: String? = null
        var website: String? = null
        var socialLinks: List<SocialLink>? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the payload
                    // do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val id2 = this.idAdapter.fromJson(reader)
                    if (id2 == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                    id = checkNotNull(id2)
                    // The bit is cleared only after a non-null value, so reaching this line means
                    // id was supplied.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    description =
                        (this.descriptionAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "description",
                                "description",
                                reader
                            ))
                }

                2 -> {
                    address =
                        (this.addressAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "address",
                                "address",
                                reader
                            ))
                }

                3 -> {
                    // An explicit JSON null is accepted and still clears bit 3, so "phone_number":
                    // null yields null rather than the constructor default.
                    phoneNumber = this.phoneNumberAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    emailAddress = this.phoneNumberAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    website = this.phoneNumberAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    socialLinks =
                        (this.socialLinksAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "social_links",
                                "social_links",
                                reader
                            ))
                    // social_links rejects null, so bit 6 is cleared only when a real list was
                    // read.
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // All properties with default values were read, so the primary constructor can be used
        if (mask == -122) {
            // -122 is -1 with bits 0, 3, 4, 5 and 6 cleared (1+8+16+32+64 = 121), meaning every
            // defaulted property was present. The cast of socialLinks holds because clearing bit 6
            // required a non-null list. Description and address still go through missingProperty
            // because the mask does not track them.
            return ContactInfo(
                id,
                description ?: throw missingProperty(
                    "description",
                    "description",
                    reader
                ),
                address ?: throw missingProperty(
                    "address",
                    "address",
                    reader
                ),
                phoneNumber,
                emailAddress,
                website,
                socialLinks as List<SocialLink>)
        }

        // Otherwise go through the synthetic defaults constructor with the mask of missing properties
        var localConstructor = this.constructorRef
        // The first call looks up the constructor that takes the seven properties, an int mask and
        // the marker type; later calls reuse the cached handle.
        if (localConstructor == null) {
            localConstructor =
                ContactInfo::class.java.getDeclaredConstructor(
                    java.lang.Long.TYPE,
                    String::class.java,
                    Address::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            this.constructorRef = localConstructor
        }

        // Example: a payload without "website" leaves bit 5 set, so mask is -122 + 32 = -90. The
        // constructor then substitutes website's default and uses the values that were read for
        // everything else. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            description ?: throw missingProperty("description", "description", reader),
            address ?: throw missingProperty("address", "address", reader),
            phoneNumber,
            emailAddress,
            website,
            socialLinks,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactInfo?) {
        // Null is rejected rather than written; a caller that must write null has to wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the seven names is written for every value, in the same order as options; how
        // null strings appear is left to the writer.
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("description")
        this.descriptionAdapter.toJson(writer, value.description)
        writer.name("address")
        this.addressAdapter.toJson(writer, value.address)
        writer.name("phone_number")
        this.phoneNumberAdapter.toJson(writer, value.phoneNumber)
        writer.name("email_address")
        this.phoneNumberAdapter.toJson(writer, value.emailAddress)
        writer.name("website")
        this.phoneNumberAdapter.toJson(writer, value.website)
        writer.name("social_links")
        this.socialLinksAdapter.toJson(writer, value.socialLinks)
        writer.endObject()
    }
}
