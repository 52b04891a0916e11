package com.jalnovo.sdk.account

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [DefaultAccount]
 *  @property options: A [JsonReader.Options] that is [JsonReader.Options.of] with a list of properties for [DefaultAccount]
 */
class DefaultAccountJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultAccount>() {

    /** A [JsonReader.Options] that is [JsonReader.Options.of] with a list of properties for [DefaultAccount] */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId", "identities", "attributes")

    /** a [JsonAdapter] that accesses the accountId */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountId")

    /** a [JsonAdapter] that accesses the identities */
    private val listOfAccountIdentityAdapter: JsonAdapter<List<AccountIdentity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            AccountIdentity::class.java), emptySet(), "identities")

    /** a [JsonAdapter] that accesses the attributes */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, 
            String::class.java, Any::class.java), emptySet(), "attributes")

    /** A cached [Constructor] of [DefaultAccount] used when defaults have to be applied */
    @Volatile
    private var constructorRef: Constructor<DefaultAccount>? = null
    
    /**
     * The capacity 36 is the length of the adapter name string, so the builder never has to grow.
     */
    override fun toString(): String
        = StringBuilderHelper.appendWithCapacity(36 , "GeneratedJsonAdapter(DefaultAccount)", "toString(...)")

    /**
     * A json text parser method that returns an object from the given [JsonReader]
     *  @param reader: a [JsonReader] that has the json data as a string
     will parse the daa into a [DefaultAccount] object
     */
    override fun fromJson(reader: JsonReader): DefaultAccount {
        reader.beginObject()
        var accountId: String? = null
        var identities: List<AccountIdentity>? = null
        var attributes: Map<String, Any>? = null
        // Bit i of the mask set means parameter i still takes its constructor default; reading a
        // field clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // accountId clears no bit because it has no default; if it is absent,
                    // missingProperty is thrown below instead.
                    accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId", reader)
                }
                1 -> {
                    identities = listOfAccountIdentityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identities",
                            "identities", reader)
                    // Clears bit 1 (value 2): identities was present and overrides its default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    attributes = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
                            "attributes", reader)
                    // Clears bit 2 (value 4): attributes was present and overrides its default.
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so both defaulted fields were read and the plain
        // constructor can take non-null values.
        return if (mask == -7) {
            DefaultAccount(accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
                    identities as List<AccountIdentity>, attributes as Map<String, Any>)
        } else {
            // The synthetic defaults constructor takes the mask and a marker after the real
            // parameters; it is looked up once and cached, and a race only repeats the lookup.
            val localConstructor: Constructor<DefaultAccount> = this.constructorRef ?: DefaultAccount::class.java.getDeclaredConstructor(String::class.java, List::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Passing null identities or attributes is allowed here because their mask bits tell
            // the constructor to substitute defaults.
            localConstructor.newInstance(accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
                    identities, attributes, mask, null)
        }
    }

    
    /**
     * A json parser method that writes data into a [JsonWriter] with the given [DefaultAccount]
     *  @param writer: a [JsonWriter] that contains a list of properties for [DefaultAccount]
     will write data into a [JsonWriter] for [DefaultAccount]
     */
    override fun toJson(writer: JsonWriter, value_: DefaultAccount?) {
        // A null value is rejected rather than written as JSON null; nullSafe() wraps the adapter
        // when null is wanted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accountId")
        this.stringAdapter.toJson(writer, value_.accountId)
        writer.name("identities")
        this.listOfAccountIdentityAdapter.toJson(writer, value_.identities)
        writer.name("attributes")
        this.mapOfStringAnyAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
