/*
 * Converts DmpAdobeAuthConfig to and from a JSON object through Moshi, using four delegate
 * adapters built once from the supplied Moshi instance. Reading matches each name against a fixed
 * options table and stores the value in a local. A bitmask records whether
 * shieldApiKeyModelOverrides, the one property the mask tracks, appeared. When it did, the class
 * constructor is called directly; when it did not, a reflective constructor that accepts the mask
 * is looked up once, cached in a volatile field and reused. Writing emits all twenty-one
 * properties in the same fixed order and rejects a null root value.
 */
package com.solrotix.watchespn.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DmpAdobeAuthConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DmpAdobeAuthConfig>() {
    /**
     * Index order here is the contract for the when branches in fromJson: selectName returns the
     * position of the matched name, so serviceUrl is 0 and shieldApiKeyModelOverrides is 17.
     * Inserting or reordering a name shifts every later branch, and the mask bit cleared for the
     * map also assumes it stays at position 17.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceUrl",
        "apiKey",
        "chooseProviderUrl",
        "logoServiceUrl",
        "adobeUrl",
        "stagingAdobeUrl",
        "adobeAuthErrorRegex",
        "defaultAuthErrorTitle",
        "defaultAuthErrorMessage",
        "softwareStatement",
        "stagingSoftwareStatement",
        "stitcherUrl",
        "userDataUrl",
        "packageLogoUrlTemplate",
        "preauthzEnabled",
        "shieldApiKey",
        "shieldApiKeyTablet",
        "shieldApiKeyModelOverrides",
        "shieldMediaAuthCookieName",
        "shieldMaintainSessionPath",
        "shieldMaintainSessionLengthMinutes")

    /**
     * One String adapter serves all eighteen String properties on both read and write; the name
     * argument is just the first property it was requested for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "serviceUrl")

    /**
     * Requested for the primitive boolean type, matching the Boolean::class.javaPrimitiveType slot
     * in the reflective constructor signature.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "preauthzEnabled")

    /**
     * Built from a parameterized Map<String, String> type so Moshi supplies its map adapter with
     * String keys and values, used for both reading and writing shieldApiKeyModelOverrides.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "shieldApiKeyModelOverrides")

    /**
     * Primitive int adapter, used here only for shieldMaintainSessionLengthMinutes.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "shieldMaintainSessionLengthMinutes")

    @Volatile
    private var constructorRef: Constructor<DmpAdobeAuthConfig>? = null

    /**
     * Fixed label naming the target type, shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DmpAdobeAuthConfig)"

    /**
     * Reads one JSON object and builds a DmpAdobeAuthConfig, throwing through Moshi's Util helpers
     * when a property holds JSON null or a required one never appears. Every property except
     * shieldApiKeyModelOverrides must be present; that one may be absent and then comes from the
     * class default. A key repeated in the input is read each time and the last value wins.
     */
    override fun fromJson(reader: JsonReader): DmpAdobeAuthConfig {
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent; an explicit JSON null never reaches these locals because it throws at once.
        var serviceUrl: String? = null
        var apiKey: String? = null
        var chooseProviderUrl: String? = null
        var logoServiceUrl: String? = null
        var adobeUrl: String? = null
        var stagingAdobeUrl: String? = null
        var adobeAuthErrorRegex: String? = null
        var defaultAuthErrorTitle: String? = null
        var defaultAuthErrorMessage: String? = null
        var softwareStatement: String? = null
        var stagingSoftwareStatement: String? = null
        var stitcherUrl: String? = null
        var userDataUrl: String? = null
        var packageLogoUrlTemplate: String? = null
        // The Boolean and the Int below are held boxed so that null can mean absent, since false
        // and 0 are valid values.
        var preauthzEnabled: Boolean? = null
        var shieldApiKey: String? = null
        var shieldApiKeyTablet: String? = null
        var shieldApiKeyModelOverrides: Map<String, String>? = null
        var shieldMediaAuthCookieName: String? = null
        var shieldMaintainSessionPath: String? = null
        var shieldMaintainSessionLengthMinutes: Int? = null
        // All 32 bits start set, and a set bit tells the defaults constructor to substitute the
        // default for that parameter position; only bit 17 is ever cleared in this method.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options for a known name and -1 for anything else.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull rather than stored;
                // every branch below follows the same pattern.
                0 -> serviceUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceUrl", "serviceUrl", reader)
                1 -> apiKey = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apiKey", "apiKey", reader)
                2 -> chooseProviderUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("chooseProviderUrl", "chooseProviderUrl", reader)
                3 -> logoServiceUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("logoServiceUrl", "logoServiceUrl", reader)
                4 -> adobeUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("adobeUrl", "adobeUrl", reader)
                5 -> stagingAdobeUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stagingAdobeUrl", "stagingAdobeUrl", reader)
                6 -> adobeAuthErrorRegex = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("adobeAuthErrorRegex", "adobeAuthErrorRegex", reader)
                7 -> defaultAuthErrorTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultAuthErrorTitle", "defaultAuthErrorTitle", reader)
                8 -> defaultAuthErrorMessage = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultAuthErrorMessage", "defaultAuthErrorMessage",
                            reader)
                9 -> softwareStatement = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("softwareStatement", "softwareStatement", reader)
                10 -> stagingSoftwareStatement = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stagingSoftwareStatement", "stagingSoftwareStatement",
                            reader)
                11 -> stitcherUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stitcherUrl", "stitcherUrl", reader)
                12 -> userDataUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userDataUrl", "userDataUrl", reader)
                13 -> packageLogoUrlTemplate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("packageLogoUrlTemplate", "packageLogoUrlTemplate",
                            reader)
                14 -> preauthzEnabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("preauthzEnabled", "preauthzEnabled", reader)
                15 -> shieldApiKey = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shieldApiKey", "shieldApiKey", reader)
                16 -> shieldApiKeyTablet = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shieldApiKeyTablet", "shieldApiKeyTablet", reader)
                17 -> {
                    shieldApiKeyModelOverrides = mapOfStringStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("shieldApiKeyModelOverrides",
                                "shieldApiKeyModelOverrides", reader)
                    // Clear bit 17: shieldApiKeyModelOverrides was present.
                    mask0 = mask0 and 131072.inv()
                }
                18 -> shieldMediaAuthCookieName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shieldMediaAuthCookieName",
                            "shieldMediaAuthCookieName", reader)
                19 -> shieldMaintainSessionPath = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shieldMaintainSessionPath",
                            "shieldMaintainSessionPath", reader)
                20 -> shieldMaintainSessionLengthMinutes = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shieldMaintainSessionLengthMinutes",
                            "shieldMaintainSessionLengthMinutes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the loop above exits only once hasNext reports no more
        // names.
        reader.endObject()
        // 0xfffdffff is -1 with only bit 17 (131072, hex 0x20000) cleared, so this test holds
        // exactly when the map key was read. A payload without it leaves mask0 at -1 and falls
        // through to the reflective path. Inside this branch the map is non-null, because the bit
        // is cleared only after a non-null read.
        if (mask0 == 0xfffdffff.toInt()) {
            // Every defaulted parameter was present, so the constructor is called directly.
            @Suppress("UNCHECKED_CAST")
            return DmpAdobeAuthConfig(
                serviceUrl = serviceUrl ?: throw Util.missingProperty("serviceUrl", "serviceUrl",
                    reader),
                apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
                chooseProviderUrl = chooseProviderUrl ?: throw
                        Util.missingProperty("chooseProviderUrl", "chooseProviderUrl", reader),
                logoServiceUrl = logoServiceUrl ?: throw
                        Util.missingProperty("logoServiceUrl", "logoServiceUrl", reader),
                adobeUrl = adobeUrl ?: throw Util.missingProperty("adobeUrl", "adobeUrl", reader),
                stagingAdobeUrl = stagingAdobeUrl ?: throw
                        Util.missingProperty("stagingAdobeUrl", "stagingAdobeUrl", reader),
                adobeAuthErrorRegex = adobeAuthErrorRegex ?: throw
                        Util.missingProperty("adobeAuthErrorRegex", "adobeAuthErrorRegex", reader),
                defaultAuthErrorTitle = defaultAuthErrorTitle ?: throw
                        Util.missingProperty("defaultAuthErrorTitle", "defaultAuthErrorTitle",
                            reader),
                defaultAuthErrorMessage = defaultAuthErrorMessage ?: throw
                        Util.missingProperty("defaultAuthErrorMessage", "defaultAuthErrorMessage",
                            reader),
                softwareStatement = softwareStatement ?: throw
                        Util.missingProperty("softwareStatement", "softwareStatement", reader),
                stagingSoftwareStatement = stagingSoftwareStatement ?: throw
                        Util.missingProperty("stagingSoftwareStatement",
                            "stagingSoftwareStatement", reader),
                stitcherUrl = stitcherUrl ?: throw
                        Util.missingProperty("stitcherUrl", "stitcherUrl", reader),
                userDataUrl = userDataUrl ?: throw
                        Util.missingProperty("userDataUrl", "userDataUrl", reader),
                packageLogoUrlTemplate = packageLogoUrlTemplate ?: throw
                        Util.missingProperty("packageLogoUrlTemplate", "packageLogoUrlTemplate",
                            reader),
                preauthzEnabled = preauthzEnabled ?: throw
                        Util.missingProperty("preauthzEnabled", "preauthzEnabled", reader),
                shieldApiKey = shieldApiKey ?: throw
                        Util.missingProperty("shieldApiKey", "shieldApiKey", reader),
                shieldApiKeyTablet = shieldApiKeyTablet ?: throw
                        Util.missingProperty("shieldApiKeyTablet", "shieldApiKeyTablet", reader),
                shieldApiKeyModelOverrides = shieldApiKeyModelOverrides as Map<String, String>,
                shieldMediaAuthCookieName = shieldMediaAuthCookieName ?: throw
                        Util.missingProperty("shieldMediaAuthCookieName",
                            "shieldMediaAuthCookieName", reader),
                shieldMaintainSessionPath = shieldMaintainSessionPath ?: throw
                        Util.missingProperty("shieldMaintainSessionPath",
                            "shieldMaintainSessionPath", reader),
                shieldMaintainSessionLengthMinutes = shieldMaintainSessionLengthMinutes ?: throw
                        Util.missingProperty("shieldMaintainSessionLengthMinutes",
                            "shieldMaintainSessionLengthMinutes", reader)
            )
        }

        // Some defaulted parameter is missing: use the synthetic defaults constructor.
        val localConstructorRef = this.constructorRef
        // The lookup runs only while the cache is empty; after that, every call with the map
        // missing reuses the stored Constructor.
        val localConstructor: Constructor<DmpAdobeAuthConfig> = if (localConstructorRef ==
                null) {
            // The signature is the twenty-one property types in declaration order, then one more
            // int for the defaults mask and the marker class, so the first of the two int entries
            // is shieldMaintainSessionLengthMinutes. Any change to DmpAdobeAuthConfig's parameters
            // must be mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            DmpAdobeAuthConfig::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Map::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        } else {
            localConstructorRef
        }
        // Required properties are still checked here, so a missing one throws missingProperty
        // before the call. shieldApiKeyModelOverrides is passed as null while mask0 still has bit
        // 17 set, so the constructor uses the class default in its place, and the trailing null
        // fills the marker parameter. Exceptions thrown inside the constructor arrive wrapped in
        // InvocationTargetException.
        return localConstructor.newInstance(
            // Reflection parameter 0
            serviceUrl ?: throw Util.missingProperty("serviceUrl", "serviceUrl", reader),
            // Reflection parameter 1
            apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
            // Reflection parameter 2
            chooseProviderUrl ?: throw
                    Util.missingProperty("chooseProviderUrl", "chooseProviderUrl", reader),
            // Reflection parameter 3
            logoServiceUrl ?: throw
                    Util.missingProperty("logoServiceUrl", "logoServiceUrl", reader),
            // Reflection parameter 4
            adobeUrl ?: throw Util.missingProperty("adobeUrl", "adobeUrl", reader),
            // Reflection parameter 5
            stagingAdobeUrl ?: throw
                    Util.missingProperty("stagingAdobeUrl", "stagingAdobeUrl", reader),
            // Reflection parameter 6
            adobeAuthErrorRegex ?: throw
                    Util.missingProperty("adobeAuthErrorRegex", "adobeAuthErrorRegex", reader),
            // Reflection parameter 7
            defaultAuthErrorTitle ?: throw
                    Util.missingProperty("defaultAuthErrorTitle", "defaultAuthErrorTitle", reader),
            // Reflection parameter 8
            defaultAuthErrorMessage ?: throw
                    Util.missingProperty("defaultAuthErrorMessage", "defaultAuthErrorMessage",
                        reader),
            // Reflection parameter 9
            softwareStatement ?: throw
                    Util.missingProperty("softwareStatement", "softwareStatement", reader),
            // Reflection parameter 10
            stagingSoftwareStatement ?: throw
                    Util.missingProperty("stagingSoftwareStatement", "stagingSoftwareStatement",
                        reader),
            // Reflection parameter 11
            stitcherUrl ?: throw
                    Util.missingProperty("stitcherUrl", "stitcherUrl", reader),
            // Reflection parameter 12
            userDataUrl ?: throw
                    Util.missingProperty("userDataUrl", "userDataUrl", reader),
            // Reflection parameter 13
            packageLogoUrlTemplate ?: throw
                    Util.missingProperty("packageLogoUrlTemplate", "packageLogoUrlTemplate",
                        reader),
            // Reflection parameter 14
            preauthzEnabled ?: throw
                    Util.missingProperty("preauthzEnabled", "preauthzEnabled", reader),
            // Reflection parameter 15
            shieldApiKey ?: throw
                    Util.missingProperty("shieldApiKey", "shieldApiKey", reader),
            // Reflection parameter 16
            shieldApiKeyTablet ?: throw
                    Util.missingProperty("shieldApiKeyTablet", "shieldApiKeyTablet", reader),
            // Reflection parameter 17
            shieldApiKeyModelOverrides,
            // Reflection parameter 18
            shieldMediaAuthCookieName ?: throw
                    Util.missingProperty("shieldMediaAuthCookieName", "shieldMediaAuthCookieName",
                        reader),
            // Reflection parameter 19
            shieldMaintainSessionPath ?: throw
                    Util.missingProperty("shieldMaintainSessionPath", "shieldMaintainSessionPath",
                        reader),
            // Reflection parameter 20
            shieldMaintainSessionLengthMinutes ?: throw
                    Util.missingProperty("shieldMaintainSessionLengthMinutes",
                        "shieldMaintainSessionLengthMinutes", reader),
            // Defaults mask, then constructor marker
            mask0,
            null
        )
    }

    /**
     * Writes value_ as one JSON object, emitting every property, the map included, under the same
     * names fromJson accepts, so the output reads back through the direct-constructor path; a null
     * root throws instead of writing null.
     */
    override fun toJson(writer: JsonWriter, value_: DmpAdobeAuthConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names and delegate adapters follow the options order, so the keys appear in index order
        // 0 through 20.
        writer.beginObject()
        writer.name("serviceUrl")
        stringAdapter.toJson(writer, value_.serviceUrl)
        writer.name("apiKey")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("chooseProviderUrl")
        stringAdapter.toJson(writer, value_.chooseProviderUrl)
        writer.name("logoServiceUrl")
        stringAdapter.toJson(writer, value_.logoServiceUrl)
        writer.name("adobeUrl")
        stringAdapter.toJson(writer, value_.adobeUrl)
        writer.name("stagingAdobeUrl")
        stringAdapter.toJson(writer, value_.stagingAdobeUrl)
        writer.name("adobeAuthErrorRegex")
        stringAdapter.toJson(writer, value_.adobeAuthErrorRegex)
        writer.name("defaultAuthErrorTitle")
        stringAdapter.toJson(writer, value_.defaultAuthErrorTitle)
        writer.name("defaultAuthErrorMessage")
        stringAdapter.toJson(writer, value_.defaultAuthErrorMessage)
        writer.name("softwareStatement")
        stringAdapter.toJson(writer, value_.softwareStatement)
        writer.name("stagingSoftwareStatement")
        stringAdapter.toJson(writer, value_.stagingSoftwareStatement)
        writer.name("stitcherUrl")
        stringAdapter.toJson(writer, value_.stitcherUrl)
        writer.name("userDataUrl")
        stringAdapter.toJson(writer, value_.userDataUrl)
        writer.name("packageLogoUrlTemplate")
        stringAdapter.toJson(writer, value_.packageLogoUrlTemplate)
        writer.name("preauthzEnabled")
        booleanAdapter.toJson(writer, value_.preauthzEnabled)
        writer.name("shieldApiKey")
        stringAdapter.toJson(writer, value_.shieldApiKey)
        writer.name("shieldApiKeyTablet")
        stringAdapter.toJson(writer, value_.shieldApiKeyTablet)
        writer.name("shieldApiKeyModelOverrides")
        mapOfStringStringAdapter.toJson(writer, value_.shieldApiKeyModelOverrides)
        writer.name("shieldMediaAuthCookieName")
        stringAdapter.toJson(writer, value_.shieldMediaAuthCookieName)
        writer.name("shieldMaintainSessionPath")
        stringAdapter.toJson(writer, value_.shieldMaintainSessionPath)
        writer.name("shieldMaintainSessionLengthMinutes")
        intAdapter.toJson(writer, value_.shieldMaintainSessionLengthMinutes)
        writer.endObject()
    }
}
